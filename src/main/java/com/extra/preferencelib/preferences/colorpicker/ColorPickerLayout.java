package com.extra.preferencelib.preferences.colorpicker;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.EditText;
import android.widget.LinearLayout;

import launcher.note10.launcher.R;

import unnamed.ColorPreviewDrawable;

/**
 * The custom colour page: the picker, a preview of the colour and, when hexEnabled, its hex text.
 * color holds the colour picked so far.
 */
public class ColorPickerLayout extends LinearLayout {
    public ColorPickerView colorPickerView;
    public boolean hexEnabled = true;
    public EditText hexText;
    public int color;
    public ColorPreviewDrawable previewDrawable;

    public ColorPickerLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        colorPickerView = findViewById(R.id.color_picker_view);
        hexText = findViewById(R.id.color_picker_hex);
        previewDrawable = new ColorPreviewDrawable();
        findViewById(R.id.color_picker_preview).setBackground(previewDrawable);
        colorPickerView.listener = picked -> {
            color = picked;
            previewDrawable.color = picked;
            previewDrawable.paint.setColor(picked);
            previewDrawable.invalidateSelf();
            updateHexText(picked);
        };
    }

    /** "#AARRGGBB" while the alpha bar shows, else "#RRGGBB". */
    public void updateHexText(int color) {
        if (hexEnabled && hexText != null) {
            hexText.setText(colorPickerView.alphaSliderVisible ? String.format("#%08X", color)
                    : String.format("#%06X", color & 0xFFFFFF));
        }
    }
}
