package unnamed;

import android.Manifest;
import android.app.Activity;
import android.content.pm.PackageManager;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

/**
 * Whether the wallpaper may be read, as blurring it needs from Android 8.1; when not, asks for
 * the permission (request 21) and answers false.
 */
public final class WallpaperChecker {

    private WallpaperChecker() {
    }

    public static boolean isAllowed(Activity activity) {
        if (ContextCompat.checkSelfPermission(activity, Manifest.permission.READ_EXTERNAL_STORAGE)
                == PackageManager.PERMISSION_GRANTED) {
            return true;
        }
        ActivityCompat.requestPermissions(activity, new String[]{Manifest.permission.READ_EXTERNAL_STORAGE}, 21);
        return false;
    }
}
