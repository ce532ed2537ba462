package com.weather.widget;

import android.content.Context;
import android.util.AttributeSet;

import launcher.note10.launcher.R;

/** The weather clock of the 3D weather widget (Weather3dWidgetView), which sizes its weather icon to a cell. */
public class CustomInspectLiuDigitalClock extends LiuDigtalClock {
    public CustomInspectLiuDigitalClock(Context context, AttributeSet attrs) {
        super(context, attrs, 0);
    }

    @Override
    public int getLayoutResourcesID() {
        return R.layout.digital_clock_widget_3d;
    }
}
