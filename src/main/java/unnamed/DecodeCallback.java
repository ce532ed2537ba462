package unnamed;

import android.graphics.Bitmap;

/** Receives a decoded bitmap. */
public interface DecodeCallback {
    void onBitmapLoaded(Bitmap bitmap);
}
