package launcher.note10.launcher.util;

import android.app.WallpaperManager;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;

import androidx.palette.graphics.Palette;

import launcher.note10.launcher.Launcher;
import launcher.note10.launcher.R;

/** Size conversion and the colours of the current wallpaper. */
public final class UIUtils {
    private static Palette sWallpaperPalette;

    private UIUtils() {
    }

    public static int dip2px(Context context, float dp) {
        return (int) (dp * context.getResources().getDisplayMetrics().density + 0.5f);
    }

    /** Works out the wallpaper's colours; the palette stays null when there is no bitmap. */
    public static void setWallpaperPalette(Context context) {
        try {
            Drawable wallpaper = WallpaperManager.getInstance(context).getDrawable();
            sWallpaperPalette = null;
            if (wallpaper instanceof BitmapDrawable) {
                Bitmap bitmap = ((BitmapDrawable) wallpaper).getBitmap();
                if (bitmap != null) {
                    sWallpaperPalette = Palette.from(bitmap).generate();
                }
            }
        } catch (SecurityException e) {
            sWallpaperPalette = null;
        }
    }

    public static Palette getWallpaperPalette() {
        return sWallpaperPalette;
    }

    /** When the user last unlocked the desktop from the lock dialog. */
    private static long sUnlockTime;

    /** Whether the desktop was unlocked more than five minutes ago (or never). */
    public static boolean isUnlockOver5Minute() {
        return System.currentTimeMillis() - sUnlockTime > 5 * 60 * 1000;
    }

    /**
     * Tells the user that the desktop is locked ("pref_desktop_lock_desktop"); "Unlock" lets them
     * change it for five minutes. Nothing is shown while such a dialog is open.
     */
    public static void showDesktopLockDialog(final Launcher launcher, boolean alreadyOpen) {
        if (alreadyOpen) {
            return;
        }
        launcher.isAlreadyOpenLockDialog = true;
        new android.app.AlertDialog.Builder(launcher)
                .setMessage(R.string.desktop_locked)
                .setPositiveButton(R.string.desktop_unlock, (dialog, which) -> sUnlockTime = System.currentTimeMillis())
                .setNegativeButton(android.R.string.cancel, null)
                .setOnDismissListener(dialog -> launcher.isAlreadyOpenLockDialog = false)
                .show();
    }
}
