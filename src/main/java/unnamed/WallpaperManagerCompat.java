/*
 * Wrapper around the platform WallpaperManager, held as target. Reads pass straight through.
 * Setting a wallpaper with the system flag first starts a related task and refreshes the shared
 * WallpaperDrawables copy, and then makes the platform call.
 */
package unnamed;

import android.app.WallpaperManager;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Looper;
import android.os.ParcelFileDescriptor;
import android.util.Log;

import java.io.IOException;
import java.io.InputStream;

public final class WallpaperManagerCompat extends Dispatcher {
    public Context context;

    public WallpaperManagerCompat(Context context) {
        super(context);
        this.context = context;
    }

    @Override
    public final ParcelFileDescriptor openFile(int i) {
        try {
            return ((WallpaperManager) this.target).getWallpaperFile(i);
        } catch (Exception e) {
            Log.e("WallpaperMgrCompatVN", "Exception on getWallpaperFile", e);
            return null;
        }
    }

    @Override
    public final int findIndex(int i) {
        return ((WallpaperManager) this.target).getWallpaperId(i);
    }

    @Override
    public final int setBitmap2(Bitmap bitmap, int i, boolean z) throws IOException {
        Context context = this.context;
        // Bit 1 is WallpaperManager.FLAG_SYSTEM; a lock-only request skips the task and the
        // drawables refresh.
        if ((i & 1) == 1) {
            int flags = WallpaperConfig.sFlags;
            BitmapTask task = new BitmapTask(context, bitmap, 1);
            // keep the work off the main thread
            if (Thread.currentThread() == Looper.getMainLooper().getThread()) {
                new Thread(task).start();
            } else {
                // Off the main thread the task runs inline and finishes before the drawables
                // update; on the main thread it may overlap the rest of this method.
                task.run();
            }
            WallpaperDrawables drawables = WallpaperDrawables.getInstance(context);
            drawables.wallpaperBitmap = bitmap;
            drawables.update();
        }
        // A null crop hint sets the full image; z is passed as the allowBackup argument and i as
        // the which flags.
        return ((WallpaperManager) this.target).setBitmap(bitmap, null, z, i);
    }

    @Override
    public final int setStream2(InputStream inputStream, boolean z, int i) throws IOException {
        Context context = this.context;
        if ((i & 1) == 1) {
            int flags = WallpaperConfig.sFlags;
            IndexedTask task = new IndexedTask(27, context, inputStream);
            // keep the work off the main thread
            if (Thread.currentThread() == Looper.getMainLooper().getThread()) {
                new Thread(task).start();
            } else {
                task.run();
            }
            // Decoding consumes the stream, so the stream must support reset for the platform call
            // below to read it from the start.
            Bitmap decodeStream = BitmapFactory.decodeStream(inputStream);
            WallpaperDrawables drawables = WallpaperDrawables.getInstance(context);
            drawables.wallpaperBitmap = decodeStream;
            drawables.update();
            inputStream.reset();
        }
        return ((WallpaperManager) this.target).setStream(inputStream, null, z, i);
    }
}
