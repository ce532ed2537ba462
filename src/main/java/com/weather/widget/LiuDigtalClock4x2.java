package com.weather.widget;

import android.content.Context;
import android.util.AttributeSet;

import launcher.note10.launcher.R;

/** The weather clock in its 4×2 layout: the time over the date, the weather beside them. */
public class LiuDigtalClock4x2 extends LiuDigtalClock {
    public LiuDigtalClock4x2(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public LiuDigtalClock4x2(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    @Override
    public int getLayoutResourcesID() {
        return R.layout.digital_clock_widget_4x2;
    }
}
