package unnamed;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.PixelFormat;
import android.graphics.drawable.Drawable;

/**
 * The current wallpaper as a drawable (WallpaperDrawables' picture fitted to the screen); refresh
 * takes the picture again after the wallpaper changed (TaskRunnable4 kind 2).
 */
public final class WallpaperDrawable extends Drawable {
    public final WallpaperDrawables drawables;
    private Bitmap bitmap;

    public WallpaperDrawable(Context context) {
        drawables = WallpaperDrawables.getInstance(context);
        drawables.drawableList.add(this);
        refresh();
    }

    public void refresh() {
        bitmap = drawables.backgroundBitmap;
    }

    @Override
    public void draw(Canvas canvas) {
        if (bitmap != null) {
            canvas.drawBitmap(bitmap, null, getBounds(), null);
        }
    }

    @Override
    public void setAlpha(int alpha) {
    }

    @Override
    public void setColorFilter(ColorFilter colorFilter) {
    }

    @Override
    public int getOpacity() {
        return PixelFormat.OPAQUE;
    }
}
