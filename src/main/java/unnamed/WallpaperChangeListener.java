package unnamed;

/**
 * Single-method callback, onWallpaperChange, taking no arguments and returning nothing.
 */
public interface WallpaperChangeListener {
    void onWallpaperChange();
}
