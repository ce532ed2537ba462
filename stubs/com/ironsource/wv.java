package com.ironsource;

/**
 * Stand-in for an internal class of the ironSource LevelPlay SDK, which is not built into this
 * app. Only the app's kind-switch classes name it, in cases that the SDK itself would start; no
 * ad unit exists here, so nothing ever reaches them and each call does nothing.
 */
public class wv {
    public static void g(com.ironsource.wv arg0, String arg1) {
    }

    public static void h(com.ironsource.oi arg0) {
    }
}
