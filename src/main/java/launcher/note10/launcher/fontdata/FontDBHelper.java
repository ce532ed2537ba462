package launcher.note10.launcher.fontdata;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

/**
 * The fonts found in other installed apps: one row per font file, with the app that ships it
 * (appName, pkgName), the font's name and the file's path in that app's assets.
 */
public class FontDBHelper extends SQLiteOpenHelper {

    public FontDBHelper(Context context) {
        super(context, "user_fonts.db", null, 1);
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        db.execSQL("CREATE TABLE UserFontsTable (_id INTEGER PRIMARY KEY AUTOINCREMENT, appName TEXT, "
                + "pkgName TEXT, FontName TEXT, path TEXT)");
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
    }
}
