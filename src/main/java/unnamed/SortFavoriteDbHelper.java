package unnamed;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;

/** The launch counts' database as RenmeRiaClickHandler opens it ("sort_favorite.db"). */
public final class SortFavoriteDbHelper extends FavoriteDbHelper {
    public SortFavoriteDbHelper(Context context, String name, SQLiteDatabase.CursorFactory factory, int version) {
        super(context, name, factory, version);
    }
}
