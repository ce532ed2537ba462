package com.ironsource;

/**
 * Stand-in for an internal class of the ironSource LevelPlay SDK, which is not built into this
 * app. Only the app's kind-switch classes name it, in cases that the SDK itself would start; no
 * ad unit exists here, so nothing ever reaches them and each call does nothing.
 */
public class mv {
    public static void c(com.ironsource.mediationsdk.testSuite.TestSuiteActivity arg0, com.unity3d.mediation.banner.LevelPlayBannerAdView arg1) {
    }
}
