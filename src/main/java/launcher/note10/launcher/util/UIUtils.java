package launcher.note10.launcher.util;

import android.app.WallpaperManager;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;

import androidx.palette.graphics.Palette;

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
}
