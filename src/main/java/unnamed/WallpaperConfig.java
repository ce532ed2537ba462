package unnamed;

/** The wallpaper settings' class marker, which WallpaperManagerCompat reads before a set. */
public final class WallpaperConfig {
    public static int sFlags;
}
