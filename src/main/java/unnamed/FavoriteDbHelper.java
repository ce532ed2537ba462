package unnamed;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;

/** The launch counts' database under the name that TaskRunnable2 uses. */
public class FavoriteDbHelper extends FavoriteDatabaseHelper {
    public FavoriteDbHelper(Context context, String name, SQLiteDatabase.CursorFactory factory, int version) {
        super(context, name, factory, version);
    }
}
