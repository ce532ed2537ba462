package unnamed;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

/**
 * The launch counts' database: one "favorite" row per app (component name, package, installed,
 * count, last access), as recent/DrawerSortByFavoriteManager keeps them too. An upgrade starts
 * the table again empty.
 */
public class FavoriteDatabaseHelper extends SQLiteOpenHelper {
    public FavoriteDatabaseHelper(Context context, String name, SQLiteDatabase.CursorFactory factory, int version) {
        super(context, name, factory, version);
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        db.execSQL("create table if not exists favorite (_id integer not null primary key autoincrement, componentName text not null, package text not null, installed int not null, count int not null, lastAccess int not null);");
        db.execSQL("CREATE INDEX IF NOT EXISTS index_component_name on favorite (componentName);");
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        db.execSQL("DROP TABLE IF EXISTS favorite");
        onCreate(db);
    }
}
