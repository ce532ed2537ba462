package com.da.config.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

/**
 * Stand-in for the cross-promotion SDK's native promotion view (com.da.config), which is not built
 * into this app: there is never a promotion in it, and its closing is not recorded.
 */
public class NativeRootView extends FrameLayout {
    public NativeRootView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public static void onClosed() {
    }
}
