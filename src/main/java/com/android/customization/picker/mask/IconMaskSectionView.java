package com.android.customization.picker.mask;

import android.content.Context;
import android.util.AttributeSet;

import com.android.wallpaper.picker.SectionView;

/** The view of the icon mask section: pages of masks (icon_mask_rv) with their indicator. */
public class IconMaskSectionView extends SectionView {
    public IconMaskSectionView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
