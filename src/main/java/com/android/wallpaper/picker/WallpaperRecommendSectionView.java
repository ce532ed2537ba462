package com.android.wallpaper.picker;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

/**
 * The wallpaper recommendation section of the customization picker; it opens in its own bottom
 * sheet (WallpaperRecommendDialogFragment).
 */
public class WallpaperRecommendSectionView extends LinearLayout {
    public WallpaperRecommendSectionView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
    }
}
