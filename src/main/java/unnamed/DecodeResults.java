package unnamed;

import android.graphics.Bitmap;
import android.os.Handler;
import android.os.Looper;

/** Hands a decoded picture to its callback on the main thread (MultiTask kind 1). */
public final class DecodeResults {
    private DecodeResults() {
    }

    public static void deliver(DecodeCallback callback, Bitmap bitmap) {
        new Handler(Looper.getMainLooper()).post(new MultiTask(1, callback, bitmap));
    }
}
