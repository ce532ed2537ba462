package unnamed;

import android.graphics.Bitmap;

/** Hears a picture scaled to the size it was asked for, or why it could not be (null: not decoded). */
public interface ScaledBitmapCallback {
    void onBitmapLoaded(Bitmap bitmap);

    void onError(Throwable error);
}
