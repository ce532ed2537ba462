/*
 * setColor replaces the image each time with a new ColorCircleDrawable built from the view's
 * resources and the given colour, and keeps no colour of its own.
 */
package com.extra.preferencelib.preferences.colorpicker.ui;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatImageView;

import unnamed.ColorCircleDrawable;

/** Shows one colour as a filled circle. */
public class ColorPickerSwatch extends AppCompatImageView {

    public ColorPickerSwatch(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setColor(int color) {
        setImageDrawable(new ColorCircleDrawable(getResources(), color));
    }
}
