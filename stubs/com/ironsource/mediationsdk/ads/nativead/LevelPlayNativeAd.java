package com.ironsource.mediationsdk.ads.nativead;

/**
 * Stand-in for the ironSource LevelPlay SDK (com.unity3d.ads-mediation), which is not built into
 * this app: the calls that the app names; no ad unit exists here, so each does nothing.
 */
public class LevelPlayNativeAd {
    public static void f(com.ironsource.mediationsdk.ads.nativead.LevelPlayNativeAd arg0, com.ironsource.mediationsdk.adunit.adapter.utility.AdInfo arg1) {
    }

    public static void d(com.ironsource.mediationsdk.ads.nativead.LevelPlayNativeAd arg0, com.ironsource.mediationsdk.adunit.adapter.utility.AdInfo arg1) {
    }

    public static void e(com.ironsource.mediationsdk.ads.nativead.LevelPlayNativeAd arg0, com.ironsource.mediationsdk.logger.IronSourceError arg1) {
    }
}
