/*
 * Builds a colour picker dialog in code: a preview strip, hue, saturation, brightness and alpha
 * sliders, and a hex field, all kept in step with selectedColor. Slider drags rebuild the colour
 * from HSV. Hex edits parse it and move the sliders. showColor repaints the preview and rewrites
 * the hex text, and OK hands selectedColor to mColorChangedListener.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.SeekBar;

import androidx.appcompat.app.AlertDialog;


/**
 * Picks a colour with hue, saturation, brightness and (when shown) alpha sliders, or as hex
 * text (when enabled). OK tells mColorChangedListener the colour.
 */
public final class ColorPickerDialog extends AlertDialog implements SeekBar.OnSeekBarChangeListener {
    public OnColorChangedListener mColorChangedListener;
    private final View mPreview;
    private final SeekBar mHue;
    private final SeekBar mSaturation;
    private final SeekBar mValue;
    private final SeekBar mAlpha;
    private final EditText mHex;
    /** The colour picked now (the custom colour page opens on it). */
    public int selectedColor;
    /**
     * Set while showColor writes the hex field, so the watcher skips parsing text the dialog
     * itself just produced.
     */
    private boolean mUpdatingHex;

    public ColorPickerDialog(Context context, int initialColor) {
        super(context);
        selectedColor = initialColor;
        float[] hsv = new float[3];
        Color.colorToHSV(initialColor, hsv);
        LinearLayout layout = new LinearLayout(context);
        layout.setOrientation(LinearLayout.VERTICAL);
        // This is 16dp in pixels. It pads three sides, and the preview is three times as tall: at
        // density 2 that gives 32px padding and a 96px strip.
        int padding = (int) (16 * context.getResources().getDisplayMetrics().density);
        layout.setPadding(padding, padding, padding, 0);
        mPreview = new View(context);
        layout.addView(mPreview, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, padding * 3));
        // Hue runs over 0–360 whole degrees. Saturation and brightness are scaled from 0–1 to
        // whole percents, so the slider positions round the exact colour down.
        mHue = addSlider(layout, 360, (int) hsv[0]);
        mSaturation = addSlider(layout, 100, (int) (hsv[1] * 100));
        mValue = addSlider(layout, 100, (int) (hsv[2] * 100));
        mAlpha = addSlider(layout, 255, Color.alpha(initialColor));
        mHex = new EditText(context);
        mHex.setSingleLine();
        mHex.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                if (!mUpdatingHex) {
                    setColorFromHex(s.toString());
                }
            }
        });
        layout.addView(mHex);
        setView(layout);
        setButton(BUTTON_POSITIVE, context.getString(android.R.string.ok), (dialog, which) -> {
            if (mColorChangedListener != null) {
                mColorChangedListener.onColorChanged(selectedColor);
            }
        });
        setButton(BUTTON_NEGATIVE, context.getString(android.R.string.cancel), (dialog, which) -> { });
        showColor();
    }

    private SeekBar addSlider(LinearLayout layout, int max, int progress) {
        SeekBar seekBar = new SeekBar(getContext());
        seekBar.setMax(max);
        seekBar.setProgress(progress);
        seekBar.setOnSeekBarChangeListener(this);
        layout.addView(seekBar);
        return seekBar;
    }

    public int getColor() {
        return selectedColor;
    }

    public void setAlphaSliderVisible(boolean visible) {
        mAlpha.setVisibility(visible ? View.VISIBLE : View.GONE);
        // Hiding pins alpha at 255, so later drags build opaque colours. This programmatic change
        // arrives with fromUser false, so selectedColor keeps its alpha until the next drag.
        if (!visible) {
            mAlpha.setProgress(255);
        }
    }

    public void setHexValueEnabled(boolean enabled) {
        mHex.setVisibility(enabled ? View.VISIBLE : View.GONE);
    }

    /** "#RRGGBB" or "#AARRGGBB"; other text leaves the colour as it is. */
    public void setColorFromHex(String text) {
        try {
            // A missing '#' is added, so "ff0000" parses as 0xFFFF0000. Text that does not parse
            // returns at once and leaves the colour and the sliders unchanged.
            selectedColor = Color.parseColor(text.startsWith("#") ? text : "#" + text);
        } catch (IllegalArgumentException e) {
            return;
        }
        float[] hsv = new float[3];
        Color.colorToHSV(selectedColor, hsv);
        int color = selectedColor;
        // These progress changes arrive with fromUser false, so onProgressChanged ignores them.
        // That way the parsed colour is not replaced by the rounded slider values.
        mHue.setProgress((int) hsv[0]);
        mSaturation.setProgress((int) (hsv[1] * 100));
        mValue.setProgress((int) (hsv[2] * 100));
        mAlpha.setProgress(Color.alpha(color));
        selectedColor = color;
        // When the text came from the hex field itself, only the preview changes, so the text
        // being typed is not rewritten. Any other caller gets the field redrawn in "#AARRGGBB"
        // form.
        if (text.equals(mHex.getText().toString())) {
            mPreview.setBackground(new ColorDrawable(selectedColor));
        } else {
            showColor();
        }
    }

    private void showColor() {
        mPreview.setBackground(new ColorDrawable(selectedColor));
        mUpdatingHex = true;
        // Writes eight hex digits including alpha, so 0xFF1A73E8 becomes "#FF1A73E8", which
        // setColorFromHex can parse back.
        mHex.setText(String.format("#%08X", selectedColor));
        mUpdatingHex = false;
    }

    @Override
    public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
        if (!fromUser) {
            return;
        }
        // Rebuilds the colour from all four sliders at once, dividing saturation and brightness by
        // 100 to return them to the 0–1 range.
        selectedColor = Color.HSVToColor(mAlpha.getProgress(), new float[]{mHue.getProgress(),
                mSaturation.getProgress() / 100f, mValue.getProgress() / 100f});
        showColor();
    }

    @Override
    public void onStartTrackingTouch(SeekBar seekBar) {
    }

    @Override
    public void onStopTrackingTouch(SeekBar seekBar) {
    }

    /** The activity that the dialog shows over. */
    public Activity getActivity() {
        Context context = getContext();
        // Unwraps ContextWrapper layers until an Activity appears. A chain that ends in another
        // context type fails the cast, and a null base context yields null.
        while (!(context instanceof Activity) && context instanceof ContextWrapper) {
            context = ((ContextWrapper) context).getBaseContext();
        }
        return (Activity) context;
    }
}
