package unnamed;

import android.content.Context;

/** The wallpaper holder of platforms that set home and lock screen wallpapers apart. */
public class ExtendedWallpaperHolder extends TypedHolder {
    public ExtendedWallpaperHolder(Context context) {
        super(context);
    }
}
