package unnamed;

import android.app.WallpaperManager;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.PointF;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.util.DisplayMetrics;

import java.util.ArrayList;

/**
 * The current wallpaper, kept for the app's own screens: backgroundBitmap is the wallpaper fitted
 * to the screen, which screens such as the toolbox show behind their content.
 */
public final class WallpaperDrawables {
    private static WallpaperDrawables instance;

    public final WallpaperManager wallpaperManager;
    public final ArrayList drawableList = new ArrayList();
    private final DisplayMetrics metrics;
    public Bitmap wallpaperBitmap;
    public Bitmap backgroundBitmap;

    private WallpaperDrawables(Context context) {
        wallpaperManager = WallpaperManager.getInstance(context);
        metrics = context.getResources().getDisplayMetrics();
        try {
            Drawable wallpaper = wallpaperManager.getDrawable();
            if (wallpaper instanceof BitmapDrawable) {
                wallpaperBitmap = ((BitmapDrawable) wallpaper).getBitmap();
            }
        } catch (RuntimeException e) {
            // No permission to read the wallpaper: the screens keep their own background.
        }
        update();
    }

    public static synchronized WallpaperDrawables getInstance(Context context) {
        if (instance == null) {
            instance = new WallpaperDrawables(context.getApplicationContext());
        }
        return instance;
    }

    public static WallpaperDrawables get(Context context) {
        return getInstance(context);
    }

    /** Fits the background again after wallpaperBitmap changed. */
    public final void update() {
        backgroundBitmap = wallpaperBitmap == null ? null
                : WallpaperUtils.scaleToScreen(wallpaperBitmap, new PointF(metrics.widthPixels, metrics.heightPixels));
    }
}
