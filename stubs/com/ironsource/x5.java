package com.ironsource;

/**
 * Stand-in for an internal class of the ironSource LevelPlay SDK, which is not built into this
 * app. Only the app's kind-switch classes name it, in cases that the SDK itself would start; no
 * ad unit exists here, so nothing ever reaches them and each call does nothing.
 */
public class x5 {
    public static void I(com.ironsource.x5 arg0, android.view.View arg1, android.widget.FrameLayout.LayoutParams arg2) {
    }
}
