package launcher.note10.launcher.util;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.widget.Toast;

import launcher.note10.launcher.Launcher;
import launcher.note10.launcher.R;

/** Helpers that reach outside the launcher. */
public final class OsUtil {
    private static final String PLAY_STORE_PACKAGE = "com.android.vending";
    private static final String PLAY_STORE_APPS_URL = "https://play.google.com/store/apps";

    private OsUtil() {
    }

    /**
     * Opens the app store's page of apps, in the Play Store app when it is installed, otherwise
     * in whatever shows web pages; a toast tells when nothing can.
     */
    public static void gotoGooglePlayByUrl(Launcher launcher) {
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(PLAY_STORE_APPS_URL));
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        PackageManager pm = launcher.getPackageManager();
        if (pm.getLaunchIntentForPackage(PLAY_STORE_PACKAGE) != null) {
            intent.setPackage(PLAY_STORE_PACKAGE);
        }
        try {
            launcher.startActivity(intent);
        } catch (ActivityNotFoundException e) {
            Toast.makeText(launcher, R.string.google_play_not_found, Toast.LENGTH_SHORT).show();
        }
    }
}
