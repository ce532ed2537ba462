package com.ironsource;

/**
 * Stand-in for an internal class of the ironSource LevelPlay SDK, which is not built into this
 * app. Only the app's kind-switch classes name it, in cases that the SDK itself would start; no
 * ad unit exists here, so nothing ever reaches them and each call does nothing.
 */
public class d5 {
    public static void b(com.ironsource.d5 arg0, com.ironsource.mediationsdk.impressionData.ImpressionDataListener arg1, com.ironsource.mediationsdk.impressionData.ImpressionData arg2) {
    }
}
