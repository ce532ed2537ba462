package unnamed;

import android.content.Context;
import android.graphics.Bitmap;

/**
 * Runs after the home screen's wallpaper was set from a bitmap (WallpaperManagerCompat, kind 1):
 * the colours kept for the old wallpaper no longer hold, so they are dropped.
 */
public final class BitmapTask implements Runnable {
    public final Context context;
    public final Bitmap bitmap;
    public final int kind;

    public BitmapTask(Context context, Bitmap bitmap, int kind) {
        this.context = context;
        this.bitmap = bitmap;
        this.kind = kind;
    }

    @Override
    public void run() {
        WallpaperColorCache.clearAll(context);
    }
}
