package com.extra.preferencelib.preferences.colorpicker;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;

import androidx.preference.Preference;

import unnamed.ColorPickerDialog;
import unnamed.OnColorChangedListener;

/**
 * A colour setting. The screens make one in code, seed it with onColorChanged, open its picker with
 * showDialog and hear the picked colour through the change listener.
 */
public class ColorPickerPreference extends Preference implements OnColorChangedListener {
    public boolean alphaSliderEnabled;
    public boolean hexValueEnabled;
    private int mValue = Color.BLACK;

    public ColorPickerPreference(Context context) {
        super(context);
    }

    public ColorPickerPreference(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /** Keeps the colour, stores it when the preference is attached, and tells the change listener. */
    @Override
    public void onColorChanged(int color) {
        mValue = color;
        persistInt(color);
        callChangeListener(color);
    }

    public void showDialog() {
        ColorPickerDialog dialog = new ColorPickerDialog(getContext(), mValue);
        dialog.mColorChangedListener = this;
        dialog.setAlphaSliderVisible(alphaSliderEnabled);
        dialog.setHexValueEnabled(hexValueEnabled);
        dialog.show();
    }

    /** "#RRGGBB", "#AARRGGBB" or the same without '#'; anything else throws IllegalArgumentException. */
    public static int parseColor(String text) {
        return Color.parseColor(text.startsWith("#") ? text : "#" + text);
    }
}
