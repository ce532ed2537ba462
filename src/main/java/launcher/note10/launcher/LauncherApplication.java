package launcher.note10.launcher;

import android.app.Application;
import android.content.Context;

/**
 * The application class named in the manifest. It keeps the application context for code that
 * has no context of its own at hand.
 */
public class LauncherApplication extends Application {
    private static Context sContext;

    @Override
    public void onCreate() {
        super.onCreate();
        sContext = getApplicationContext();
    }

    public static Context getContext() {
        return sContext;
    }
}
