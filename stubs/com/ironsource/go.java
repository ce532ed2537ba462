package com.ironsource;

/**
 * Stand-in for an internal class of the ironSource LevelPlay SDK, which is not built into this
 * app. Only the app's kind-switch classes name it, in cases that the SDK itself would start; no
 * ad unit exists here, so nothing ever reaches them and each call does nothing.
 */
public class go {
    public static void Q(com.ironsource.go arg0, com.ironsource.mediationsdk.ads.nativead.AdapterNativeAdData arg1, com.ironsource.mediationsdk.adunit.adapter.internal.nativead.AdapterNativeAdViewBinder arg2) {
    }

    public static void P(com.ironsource.go arg0) {
    }
}
