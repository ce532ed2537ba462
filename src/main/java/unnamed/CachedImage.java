package unnamed;

import android.graphics.Bitmap;

/** A bitmap kept for a surface's texture. */
public class CachedImage {
    public Bitmap bitmap;
}
