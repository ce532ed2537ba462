package com.android.wallpaper.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

/** The dots under a pager of colour options (the theme screen only holds it). */
public class PageIndicator extends View {
    public PageIndicator(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
