package com.ironsource;

/**
 * Stand-in for an internal class of the ironSource LevelPlay SDK, which is not built into this
 * app. Only the app's kind-switch classes name it, in cases that the SDK itself would start; no
 * ad unit exists here, so nothing ever reaches them and each call does nothing.
 */
public class w6$a {
    public static void e(com.ironsource.u2 arg0, long arg1) {
    }

    public static void g(com.ironsource.u2 arg0, long arg1) {
    }

    public static void b(com.ironsource.w6 arg0, android.view.View arg1, android.view.View arg2) {
    }
}
