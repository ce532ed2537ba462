package com.android.wallpaper.picker;

import android.content.Context;
import android.util.AttributeSet;

/** The recommended wallpapers as a single row, the short form of WallpaperRecommendSectionView. */
public class WallpaperRecommendSimpleSectionView extends SectionView {
    public WallpaperRecommendSimpleSectionView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
