package wallpapercolor;

/** Guards the theme colours taken from the wallpaper while a theme screen reads or writes them. */
public final class WallpaperColorLock {
    private WallpaperColorLock() {
    }
}
