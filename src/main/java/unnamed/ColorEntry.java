package unnamed;

/** A wallpaper colour of WallpaperColorCache, with when it was worked out. */
public final class ColorEntry {
    public final long timestamp;
    public final int color;
    public final boolean isDarkMode;

    public ColorEntry(long timestamp, int color, boolean isDarkMode) {
        this.timestamp = timestamp;
        this.color = color;
        this.isDarkMode = isDarkMode;
    }
}
