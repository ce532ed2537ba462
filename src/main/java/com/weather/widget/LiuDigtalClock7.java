package com.weather.widget;

import android.content.Context;
import android.util.AttributeSet;

import launcher.note10.launcher.R;

import unnamed.TaskRunnable4;

/** The weather clock whose weather icon animates (SVGImageView); the animation stops when it leaves the screen. */
public class LiuDigtalClock7 extends LiuDigtalClock {
    public LiuDigtalClock7(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public LiuDigtalClock7(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    @Override
    public int getLayoutResourcesID() {
        return R.layout.digital_clock_widget7;
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        new TaskRunnable4(this, 11).run();
    }
}
