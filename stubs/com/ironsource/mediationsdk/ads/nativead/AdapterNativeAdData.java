package com.ironsource.mediationsdk.ads.nativead;

/**
 * Stand-in for the ironSource LevelPlay SDK (com.unity3d.ads-mediation), which is not built into
 * this app: the AdapterNativeAdData type that the app names.
 */
public class AdapterNativeAdData {
}
