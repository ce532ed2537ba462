package com.ironsource;

/**
 * Stand-in for an internal class of the ironSource LevelPlay SDK, which is not built into this
 * app. Only the app's kind-switch classes name it, in cases that the SDK itself would start; no
 * ad unit exists here, so nothing ever reaches them and each call does nothing.
 */
public class qm {
    public static void k(com.ironsource.qm arg0, com.unity3d.mediation.LevelPlayAdInfo arg1) {
    }

    public static void h(com.ironsource.qm arg0, String arg1) {
    }

    public static void f(com.ironsource.qm arg0, com.ironsource.sm arg1) {
    }

    public static void g(com.ironsource.qm arg0) {
    }
}
