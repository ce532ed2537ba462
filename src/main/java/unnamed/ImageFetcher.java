package unnamed;

import android.graphics.Point;

/** An image that can be loaded; getSize gives its size once known. */
public abstract class ImageFetcher {
    public abstract Point getSize();
}
