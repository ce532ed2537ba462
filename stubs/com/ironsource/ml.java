package com.ironsource;

/**
 * Stand-in for an internal class of the ironSource LevelPlay SDK, which is not built into this
 * app. Only the app's kind-switch classes name it, in cases that the SDK itself would start; no
 * ad unit exists here, so nothing ever reaches them and each call does nothing.
 */
public class ml {
    public static void b(com.unity3d.mediation.LevelPlayAdError arg0, com.ironsource.ml arg1) {
    }

    public static void q(com.ironsource.ml arg0, String arg1) {
    }

    public static void m(com.unity3d.mediation.LevelPlayAdInfo arg0, com.unity3d.mediation.LevelPlayAdError arg1, com.ironsource.ml arg2) {
    }
}
