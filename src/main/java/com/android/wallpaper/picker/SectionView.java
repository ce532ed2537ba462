package com.android.wallpaper.picker;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.CompoundButton;
import android.widget.LinearLayout;

import launcher.note10.launcher.R;

/** The view of one section of the icon customization screen; a toggle section has a switch. */
public class SectionView extends LinearLayout {
    public SectionView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
    }

    /** The section's switch (R.id.section_switch), null when it has none. */
    public CompoundButton getSwitchView() {
        return findViewById(R.id.section_switch);
    }
}
