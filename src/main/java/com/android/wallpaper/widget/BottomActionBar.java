package com.android.wallpaper.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;

import launcher.note10.launcher.R;

/** The bar at the bottom of the customization picker: its back button (R.id.action_back). */
public class BottomActionBar extends FrameLayout {
    public static final int DEFAULT_VALUE = 0;

    public BottomActionBar(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /** Back to its first state: the back button shown, nothing else. */
    public void reset() {
        View back = findViewById(R.id.action_back);
        if (back != null) {
            back.setVisibility(VISIBLE);
            back.setOnClickListener(null);
        }
    }
}
