package unnamed;

import android.content.Context;

import java.io.InputStream;

/**
 * Runs after the home screen's wallpaper was set from a stream (WallpaperManagerCompat, kind 27):
 * the colours kept for the old wallpaper no longer hold, so they are dropped.
 */
public final class IndexedTask implements Runnable {
    public final int kind;
    public final Context context;
    public final InputStream stream;

    public IndexedTask(int kind, Context context, InputStream stream) {
        this.kind = kind;
        this.context = context;
        this.stream = stream;
    }

    @Override
    public void run() {
        WallpaperColorCache.clearAll(context);
    }
}
