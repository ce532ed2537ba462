package com.welrovan.theme;

/** Constants of the theme store's lists. previewVersion: the preview URL format the app reads. */
public final class ThemeConstants {
    public static int previewVersion;

    private ThemeConstants() {
    }
}
