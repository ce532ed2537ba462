package com.ironsource;

/**
 * Stand-in for an internal class of the ironSource LevelPlay SDK, which is not built into this
 * app. Only the app's kind-switch classes name it, in cases that the SDK itself would start; no
 * ad unit exists here, so nothing ever reaches them and each call does nothing.
 */
public class ci {
    public static void b(com.ironsource.ci arg0, com.ironsource.ci.b arg1, android.view.View arg2) {
    }

    public static class b {
    }
}
