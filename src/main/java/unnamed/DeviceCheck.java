package unnamed;

import android.os.Build;

/** What the platform offers. */
public final class DeviceCheck {
    private DeviceCheck() {
    }

    /** Android 7.0 or later, where home and lock screen wallpapers can be set apart. */
    public static boolean isNewerPlatform() {
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.N;
    }

    public static boolean supportsWallpaperTargets() {
        return isNewerPlatform();
    }
}
