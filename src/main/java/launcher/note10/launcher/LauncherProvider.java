package launcher.note10.launcher;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

/**
 * The database that keeps what the workspace, the dock and the folders hold. Each row is one
 * item; container is CONTAINER_DESKTOP, CONTAINER_HOTSEAT or the id of the folder that holds it.
 */
public class LauncherProvider extends SQLiteOpenHelper {
    public static final String DATABASE_NAME = "launcher.db";
    public static final String TABLE_FAVORITES = "favorites";
    private static final int DATABASE_VERSION = 1;

    static final String SCHEMA = "CREATE TABLE " + TABLE_FAVORITES + " ("
            + "_id INTEGER PRIMARY KEY AUTOINCREMENT,"
            + "title TEXT,"
            + "intent TEXT,"
            + "container INTEGER,"
            + "screen INTEGER,"
            + "cellX INTEGER,"
            + "cellY INTEGER,"
            + "spanX INTEGER,"
            + "spanY INTEGER,"
            + "itemType INTEGER,"
            + "rank INTEGER NOT NULL DEFAULT 0,"
            + "options INTEGER NOT NULL DEFAULT 0,"
            + "appWidgetId INTEGER NOT NULL DEFAULT -1,"
            + "appWidgetProvider TEXT,"
            + "icon BLOB"
            + ");";

    private static LauncherProvider sInstance;
    /** Set when the database file is new, so the loader fills in the default layout once. */
    boolean mNewDbCreated;

    public static synchronized LauncherProvider getInstance(Context context) {
        Context app = context.getApplicationContext();
        if (sInstance == null || sInstance.mContext != app) {
            sInstance = new LauncherProvider(app);
        }
        return sInstance;
    }

    private final Context mContext;

    private LauncherProvider(Context context) {
        super(context, DATABASE_NAME, null, DATABASE_VERSION);
        mContext = context;
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        db.execSQL(SCHEMA);
        mNewDbCreated = true;
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
    }

    /** The apps that a fresh workspace offers when its own list is empty (those installed show). */
    public static java.util.ArrayList<String> getDefaultThirdAppName() {
        java.util.ArrayList<String> packages = new java.util.ArrayList<>();
        java.util.Collections.addAll(packages, "com.android.chrome", "com.google.android.gm", "com.google.android.youtube",
                "com.google.android.apps.maps", "com.google.android.apps.photos", "com.android.vending",
                "com.android.camera", "com.android.contacts", "com.android.mms", "com.android.settings");
        return packages;
    }
}
