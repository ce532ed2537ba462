package com.android.wallpaper.util;

/**
 * The wallpaper's colours as the colour config is drawn with them: f the main colour, g the
 * secondary one (0 until the wallpaper's colours are read).
 */
public final class WallpaperColorWrap {
    public static int f;
    public static int g;

    private WallpaperColorWrap() {
    }
}
