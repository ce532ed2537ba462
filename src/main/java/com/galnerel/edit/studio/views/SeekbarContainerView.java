/*
 * Inflates the slider layout into itself and reads key, title and max from XML attributes. Every
 * progress change then goes two ways: to the subtitle as text, and to listener as (key, progress).
 */
package com.galnerel.edit.studio.views;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.FrameLayout;
import android.widget.SeekBar;

import androidx.databinding.DataBindingUtil;

import launcher.note10.launcher.R;

import unnamed.ActionClickListener2;
import unnamed.SeekBarItemBinding;
import unnamed.ValueChangeListener;

/**
 * One slider of an icon studio sheet: its title, its value and a reset button. key names what it
 * edits ("angle", "opacity"…); each move reaches listener as (key, progress). The reset button
 * puts the key's default back (ActionClickListener2 12), or defaultProgress when one is set.
 */
public class SeekbarContainerView extends FrameLayout implements SeekBar.OnSeekBarChangeListener {
    /**
     * The four binding fields all refer to the same binding instance.
     */
    public final SeekBarItemBinding binding;
    public final SeekBarItemBinding seekBarItem;
    public final SeekBarItemBinding content;
    public final SeekBarItemBinding seekBarLayout;
    public String key = "";
    public int defaultProgress = -1;
    public ValueChangeListener listener;

    public SeekbarContainerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // attachToRoot is true, so the inflated layout is added under this view directly.
        binding = DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.lib_seekbar_container, this, true);
        seekBarItem = binding;
        content = binding;
        seekBarLayout = binding;
        TypedArray values = context.obtainStyledAttributes(attrs, R.styleable.SeekbarContainerView);
        String attrKey = values.getString(R.styleable.SeekbarContainerView_seekbarKey);
        // Without the seekbarKey attribute, key keeps its initial value.
        if (attrKey != null) {
            key = attrKey;
        }
        binding.titleView.setText(values.getString(R.styleable.SeekbarContainerView_seekbarTitle));
        // The max defaults to 100 when the attribute is absent.
        binding.seekBar.setMax(values.getInt(R.styleable.SeekbarContainerView_seekbarMax, 100));
        // The attributes are read before this line, since a recycled TypedArray must not be used
        // again.
        values.recycle();
        binding.seekBar.setOnSeekBarChangeListener(this);
        binding.selectView.setOnClickListener(new ActionClickListener2(this, 12));
    }

    @Override
    public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
        // fromUser is not checked, so programmatic setProgress calls reach the subtitle and
        // listener just as user drags do.
        binding.subtitleView.setText(String.valueOf(progress));
        // listener may be null; changes made before it is set only update the subtitle.
        if (listener != null) {
            listener.onPropertyChanged(key, progress);
        }
    }

    /**
     * Touch start and stop need no action, since only the progress value matters.
     */
    @Override
    public void onStartTrackingTouch(SeekBar seekBar) {
    }

    @Override
    public void onStopTrackingTouch(SeekBar seekBar) {
    }
}
