package wallpaper;

import android.app.WallpaperManager;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;

/** Keeps the home screen wallpaper as a bitmap, for screens that show it behind their content. */
public final class WallpaperCache {
    private static WallpaperCache sInstance;

    /** The wallpaper, or null when the system gives none that is a bitmap. */
    public Bitmap bitmap;

    private WallpaperCache(Context context) {
        try {
            Drawable drawable = WallpaperManager.getInstance(context).getDrawable();
            if (drawable instanceof BitmapDrawable) {
                bitmap = ((BitmapDrawable) drawable).getBitmap();
            }
        } catch (RuntimeException e) {
            // Reading the wallpaper may be refused; the screen then shows no wallpaper.
            bitmap = null;
        }
    }

    public static synchronized WallpaperCache getInstance(Context context) {
        if (sInstance == null || sInstance.bitmap == null) {
            sInstance = new WallpaperCache(context.getApplicationContext());
        }
        return sInstance;
    }
}
