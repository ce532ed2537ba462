package com.android.wallpaper.widget;

import android.content.Context;
import android.util.AttributeSet;

import com.google.android.material.tabs.TabLayout;

/** The tabs of a customization section (one per option category). */
public class SeparatedTabLayout extends TabLayout {
    public SeparatedTabLayout(Context context) {
        super(context);
    }

    public SeparatedTabLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
