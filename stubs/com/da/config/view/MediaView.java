package com.da.config.view;

import android.content.Context;
import android.util.AttributeSet;

/**
 * Stand-in for the cross-promotion SDK's media view (com.da.config), which is not built into this
 * app: the app's own media view (com.galdevel.view.MediaView) shows the file.
 */
public class MediaView extends com.galdevel.view.MediaView {
    public MediaView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
