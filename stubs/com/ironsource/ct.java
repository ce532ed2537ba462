package com.ironsource;

/**
 * Stand-in for an internal class of the ironSource LevelPlay SDK, which is not built into this
 * app. Only the app's kind-switch classes name it, in cases that the SDK itself would start; no
 * ad unit exists here, so nothing ever reaches them and each call does nothing.
 */
public class ct {
    public static void k(com.ironsource.mediationsdk.logger.IronSourceError arg0) {
    }

    public static void j(android.content.Context arg0, com.ironsource.vs arg1, com.ironsource.ts arg2) {
    }

    public static void f(com.ironsource.qt arg0) {
    }

    public static void e(android.content.Context arg0, com.ironsource.vs arg1, com.ironsource.ts arg2) {
    }
}
