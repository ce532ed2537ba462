package com.android.wallpaper.picker;

import android.content.Context;
import android.content.res.Resources;
import android.util.AttributeSet;
import android.util.DisplayMetrics;

import launcher.note10.launcher.R;

/** The wallpaper preview card at the top of the icon customization screen. */
public class WallpaperSectionView extends SectionView {
    /** The preview's state: 0 while it shows the home screen. */
    public static int c;

    public WallpaperSectionView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /** Height over width of the preview: 16:9 when set so, else the screen's own. */
    public static float getPreviewAspectRatio(Context context) {
        Resources resources = context.getResources();
        if (resources.getBoolean(R.bool.wallpaper_home_preview_9_16)) {
            return 16f / 9f;
        }
        DisplayMetrics metrics = resources.getDisplayMetrics();
        return (float) Math.max(metrics.heightPixels, metrics.widthPixels) / Math.min(metrics.heightPixels, metrics.widthPixels);
    }
}
