package launcher.note10.launcher;

import android.app.Application;
import android.content.Context;
import android.os.Environment;

import java.io.File;

/**
 * The application class named in the manifest. It keeps the application context for code that
 * has no context of its own at hand.
 */
public class LauncherApplication extends Application {
    private static Context sContext;
    /** The storage root that PathInitializationInitializer found at start-up. */
    public static String ROOT_PATH;

    @Override
    public void onCreate() {
        super.onCreate();
        sContext = getApplicationContext();
    }

    public static Context getContext() {
        return sContext;
    }

    /** The app's own storage root (its external files dir, else its files dir). */
    public static String getRootPath() {
        if (ROOT_PATH != null && !ROOT_PATH.isEmpty()) {
            return ROOT_PATH;
        }
        File dir = sContext == null ? null : sContext.getExternalFilesDir(null);
        if (dir == null && sContext != null) {
            dir = sContext.getFilesDir();
        }
        return dir == null ? getSDCardPath() : dir.getAbsolutePath();
    }

    /** The shared storage root, where files lived before Android 11's scoped storage. */
    public static String getSDCardPath() {
        return Environment.getExternalStorageDirectory().getAbsolutePath();
    }
}
