package com.da.config.view;

import android.content.Context;
import android.widget.FrameLayout;

/**
 * Stand-in for the cross-promotion SDK's native ad frame (com.da.config), which is not built into
 * this app: there is never an ad in it, so closing it has nothing to tell.
 */
public class NativeRootView extends FrameLayout {
    public NativeRootView(Context context) {
        super(context);
    }

    public static void onClosed() {
    }
}
