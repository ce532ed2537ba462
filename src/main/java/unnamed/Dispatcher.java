package unnamed;

import android.app.WallpaperManager;
import android.content.Context;
import android.graphics.Bitmap;
import android.os.ParcelFileDescriptor;

import java.io.IOException;

/**
 * Holds a target and a kind that picks what its callbacks do; each kind comes with the class
 * that it serves. Built from a Context, its target is the WallpaperManager, and the wallpaper
 * calls below are the plain ones that WallpaperManagerCompat refines.
 */
public class Dispatcher implements GameCallback {
    public final int kind;
    public Object target;
    public final Object extra;

    public Dispatcher(int kind) {
        this(kind, null, null);
    }

    public Dispatcher(Object target, int kind) {
        this(kind, target, null);
    }

    public Dispatcher(int kind, Object target, Object extra) {
        this.kind = kind;
        this.target = target;
        this.extra = extra;
    }

    public Dispatcher(Context context) {
        this(-1, WallpaperManager.getInstance(context), context);
    }

    /** The wallpaper file for which (WallpaperManager.FLAG_*); none without per-flag files. */
    public ParcelFileDescriptor openFile(int which) {
        return null;
    }

    /** The wallpaper id for which; -1 when unknown. */
    public int findIndex(int which) {
        return -1;
    }

    /** Sets bitmap as the wallpaper and returns its id (0 when not known). */
    public int setBitmap2(Bitmap bitmap, int which, boolean allowBackup) throws IOException {
        ((WallpaperManager) this.target).setBitmap(bitmap);
        return 0;
    }
}
