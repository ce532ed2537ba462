package com.ironsource.mediationsdk;

/**
 * Stand-in for an internal class of the ironSource LevelPlay SDK, which is not built into this
 * app. Only the app's kind-switch classes name it, in cases that the SDK itself would start; no
 * ad unit exists here, so nothing ever reaches them and each call does nothing.
 */
public class c {
    public static void f(com.ironsource.mediationsdk.AbstractAdapter arg0, String arg1, java.util.List arg2) {
    }

    public static void e(com.ironsource.mediationsdk.adunit.adapter.internal.AdapterBaseInterface arg0, String arg1, java.util.List arg2) {
    }

    public static void d(com.ironsource.mediationsdk.adunit.adapter.internal.AdapterBaseInterface arg0, String arg1, java.util.List arg2) {
    }

    public static void c(com.ironsource.mediationsdk.AbstractAdapter arg0, String arg1, java.util.List arg2) {
    }
}
