package com.extra.preferencelib.preferences.colorpicker.ui;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

import unnamed.ColorPickerDialog;

/** The row of colours of a colour dialog; dialog is the dialog that shows it. */
public class ColorPickerPalette extends LinearLayout {
    public ColorPickerDialog dialog;

    public ColorPickerPalette(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
