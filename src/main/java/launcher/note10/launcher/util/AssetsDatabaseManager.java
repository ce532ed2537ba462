package launcher.note10.launcher.util;

import android.content.Context;
import android.content.SharedPreferences;
import android.database.sqlite.SQLiteDatabase;
import android.graphics.RectF;
import android.os.Looper;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.concurrent.ExecutionException;

import launcher.note10.launcher.LauncherAppState;

/**
 * Methods cast the two fields to whatever types their constructor stored. Calling a method meant
 * for another construction throws ClassCastException.
 */
public final class AssetsDatabaseManager {
    private static AssetsDatabaseManager mInstance;
    // Depending on the constructor these hold the database map and context, the provider and
    // app state, or the item list and range rectangle.
    private Object databases;
    private Object context;

    /**
     * Sandbox contexts are resolved through the sandbox. Otherwise the LauncherAppState is created
     * lazily on the main thread, and other threads block on the main executor until it exists.
     * Interruption is rethrown as RuntimeException.
     */
    public Object get(Context context) {
        if (context instanceof MainThreadInitializedObject$SandboxContext) {
            return MainThreadInitializedObject$SandboxContext.getObject((MainThreadInitializedObject$SandboxContext) context, this, ((com.google.android.material.carousel.b_2) databases));
        }
        if (((LauncherAppState) this.context) == null) {
            if (Looper.myLooper() != Looper.getMainLooper()) {
                try {
                    return Executors.MAIN_EXECUTOR.submit(() -> get(context)).get();
                } catch (InterruptedException | ExecutionException e) {
                    throw new RuntimeException(e);
                }
            } else {
                this.context = new LauncherAppState(context.getApplicationContext());
            }
        }
        return (LauncherAppState) this.context;
    }
    /**
     * Returns the cached database if there is one. Otherwise the asset is copied once and marked
     * in shared preferences, and it is copied again if the file is missing. Returns null with no
     * context, an uncreatable directory or a failed copy.
     */
    public SQLiteDatabase getDatabase() {
        HashMap<String, SQLiteDatabase> db = (HashMap<String, SQLiteDatabase>)databases;

        if (db.get("classify.db") != null) {
            return db.get("classify.db");
        }

        if ((Context)context == null) {
            return null;
        }

        Context ctx = (Context)context;

        String databasePath = "/data/data/" + ((Context) context).getApplicationInfo().packageName + "/databases";
        String databaseFilename = databasePath + "/classify.db";
        File dir = new File(databasePath);
        File dbf = new File(databaseFilename);
        SharedPreferences dbSP = ctx.getSharedPreferences(AssetsDatabaseManager.class.toString(), Context.MODE_PRIVATE);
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
                byte[] buffer = new byte[1024];
                int length;
                // read returns -1 at end of stream.
                while ((length = is.read(buffer)) > 0) {
                    dbos.write(buffer, 0, length);
                }
                is.close();
                dbos.close();
                // The flag is written only after a full copy, so a failed copy is retried on the
                // next call.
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
        SQLiteDatabase db2 = SQLiteDatabase.openDatabase(databaseFilename, null, SQLiteDatabase.NO_LOCALIZED_COLLATORS);
        if (db2 != null) {
            db.put("classify.db", db2);
        }
        return db2;
    }
    /**
     * Only the first call takes effect, and the context of later calls is ignored.
     */
    public static void initManager(Context context) {
        if (mInstance == null) {
            AssetsDatabaseManager mInstance = new AssetsDatabaseManager(0);

            mInstance.databases = new HashMap<String, SQLiteDatabase>();
            mInstance.context = context;

            AssetsDatabaseManager.mInstance = mInstance;
        }
    }
    public static AssetsDatabaseManager getManager() {
        return mInstance;
    }
    public LauncherAppState getNoCreate() {
        return (LauncherAppState)context;
    }
    /**
     * Treats each rectangle as a circle whose diameter is its width. Two of width 10 with centres
     * 8 apart collide, because 10 > 8. Entries equal in value to item are skipped, not only item
     * itself.
     */
    public boolean isCollisionCircle(RectF item) {
        ArrayList<RectF> items = (ArrayList<RectF>)databases;
        int i = 0;
        while (i < items.size()) {
            RectF rectf = items.get(i);
            if (!item.equals(rectf) &&
                    (item.width() + rectf.width()) / 2.0f > Math.hypot(item.centerX() - rectf.centerX(), item.centerY() - rectf.centerY())) {
                return true;
            }
            i++;
        }
        return false;
    }

    /**
     * The new empty rectangle is already in the list, so it counts in later collision checks.
     */
    public RectF newItem() {
        RectF rectf = new RectF();
        ((ArrayList<RectF>)databases).add(rectf);
        return rectf;
    }
    public boolean isOutSide(RectF item) {
        RectF r = (RectF)context;
        return item.left < r.left || item.right > r.right || item.top > r.top || item.bottom < r.bottom;
    }
    /**
     * Copies the values, so later changes to range do not affect the stored bounds.
     */
    public void setRange(RectF range) {
        ((RectF)context).set(range);
    }
    public AssetsDatabaseManager() {
        databases = new ArrayList<RectF>();
        context = new RectF();
    }
    public AssetsDatabaseManager(com.google.android.material.carousel.b_2 data) {
        databases = data;
    }
    /**
     * Leaves both fields null. initManager fills them afterwards.
     */
    public AssetsDatabaseManager(int i) {
    }
}
