/*
 * Supplies a single SQLite database copied from the app's assets into its databases folder.
 * initManager must run first to create the shared instance with a context; getManager returns null
 * before that. getDatabase returns the cached handle, or else copies the asset if needed, opens
 * the file and caches it.
 */
package launcher.note10.launcher.util;

import android.content.Context;
import android.content.SharedPreferences;
import android.database.sqlite.SQLiteDatabase;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.HashMap;

import launcher.note10.launcher.LauncherAppState;

/**
 * Opens the classify.db database shipped in the assets, copied once into the app's databases
 * folder. (Its first version also held the collision test of liveEffect/particle/CollisionHelper
 * and a main-thread singleton holder of LauncherAppState.)
 */
public final class AssetsDatabaseManager {
    /**
     * Null until initManager runs; later calls keep the first instance and its context.
     */
    private static AssetsDatabaseManager mInstance;
    // The opened databases by file name, and the context they are copied with.
    private Object databases;
    private Object context;

    public SQLiteDatabase getDatabase() {
        HashMap<String, SQLiteDatabase> db = (HashMap<String, SQLiteDatabase>)databases;

        if (db.get("classify.db") != null) {
            return db.get("classify.db");
        }

        if ((Context)context == null) {
            return null;
        }

        Context ctx = (Context)context;

        String databaseFilename = ctx.getDatabasePath("classify.db").getPath();
        String databasePath = new File(databaseFilename).getParent();
        File dir = new File(databasePath);
        File dbf = new File(databaseFilename);
        SharedPreferences dbSP = ctx.getSharedPreferences(AssetsDatabaseManager.class.toString(), Context.MODE_PRIVATE);
        // The copy is skipped only when the preference flag is set and the file still exists, so a
        // deleted file is copied again.
        if (dbSP.getBoolean("classify.db", false) && dbf.exists()) {
        } else {
            if (!dir.exists() && !dir.mkdirs()) {
                return null;
            }
            InputStream is = null;
            OutputStream dbos = null;
            try {
                is = ctx.getAssets().open("classify.db");
                dbos = new FileOutputStream(databaseFilename);
                // Copies in 1024-byte chunks until read returns -1 at the end of the stream.
                byte[] buffer = new byte[1024];
                int length;
                while ((length = is.read(buffer)) > 0) {
                    dbos.write(buffer, 0, length);
                }
                is.close();
                dbos.close();
                // The flag is written only after a full copy with both streams closed, so a failed
                // copy is retried on the next call.
                dbSP.edit().putBoolean("classify.db", true).commit();
            } catch (Exception e) {
                e.printStackTrace();
                try {
                    if (is != null) {
                        is.close();
                    }
                    if (dbos != null) {
                        dbos.close();
                    }
                } catch (Exception e2) {
                    e2.printStackTrace();
                }
                return null;
            }
        }
        // Opens read-write, as the flags carry no read-only bit, and without localized collators;
        // the handle is cached for later calls.
        SQLiteDatabase db2 = SQLiteDatabase.openDatabase(databaseFilename, null, SQLiteDatabase.NO_LOCALIZED_COLLATORS);
        if (db2 != null) {
            db.put("classify.db", db2);
        }
        return db2;
    }
    public static void initManager(Context context) {
        if (mInstance == null) {
            // The new instance is filled in before it is stored in the static field.
            AssetsDatabaseManager mInstance = new AssetsDatabaseManager(0);

            mInstance.databases = new HashMap<String, SQLiteDatabase>();
            mInstance.context = context;

            AssetsDatabaseManager.mInstance = mInstance;
        }
    }
    public static AssetsDatabaseManager getManager() {
        return mInstance;
    }
    public AssetsDatabaseManager(int i) {
    }

    /** The launcher's state of context's process (LauncherAppState.INSTANCE). */
    public LauncherAppState get(Context context) {
        return LauncherAppState.getInstance(context);
    }
}
