package unnamed;

import android.app.WallpaperManager;
import android.content.Context;
import android.graphics.Bitmap;

import java.io.IOException;

/** Sets a picked wallpaper bitmap on the home screen, the lock screen or both. */
public final class WallpaperStore {
    public final Context context;

    public WallpaperStore(Context context) {
        this.context = context;
    }

    /** destination: 0 home, 1 lock, 2 both; false when the wallpaper could not be set. */
    public boolean setWallpaper(Bitmap bitmap, int destination) {
        int which = destination == 0 ? WallpaperManager.FLAG_SYSTEM
                : destination == 1 ? WallpaperManager.FLAG_LOCK : WallpaperManager.FLAG_SYSTEM | WallpaperManager.FLAG_LOCK;
        try {
            WallpaperManager.getInstance(context).setBitmap(bitmap, null, true, which);
            return true;
        } catch (IOException e) {
            return false;
        }
    }
}
