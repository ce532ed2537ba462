/*
 * Decode callback and critical section in one class. As a decode callback, onBitmapLoaded stores a
 * non-null bitmap in IconBitmapCache under target cast to IconBitmapKey, then forwards the bitmap,
 * null or not, to callback. As a critical section, execute passes target and callback to
 * Uploader.d and returns its result.
 */
package unnamed;

import android.graphics.Bitmap;

import com.google.android.datatransport.runtime.TransportContext;
import com.google.android.datatransport.runtime.scheduling.jobscheduling.Uploader;
import com.google.android.datatransport.runtime.synchronization.SynchronizationGuard;

public final class BitmapCacheTask implements DecodeCallback, SynchronizationGuard.CriticalSection {

    public final Object target;
    public final Object callback;
    public final int type;

    public BitmapCacheTask(int type, Object target, Object callback) {
        this.type = type;
        this.target = target;
        this.callback = callback;
    }

    @Override
    public void onBitmapLoaded(Bitmap bitmap) {
        // Both switch arms behave the same, so any type value takes the cache-then-forward path.
        switch (type) {
            case 0:
                if (bitmap != null) IconBitmapCache.cache.put((IconBitmapKey)target, bitmap);
                ((DecodeCallback)callback).onBitmapLoaded(bitmap);
                break;
            case 1:
            default:
                if (bitmap != null) IconBitmapCache.cache.put((IconBitmapKey)target, bitmap);
                ((DecodeCallback)callback).onBitmapLoaded(bitmap);
        }
    }

    @Override
    public Object execute() {
        return Uploader.d((Uploader)target, (TransportContext)callback);
    }

}
