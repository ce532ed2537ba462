package com.ironsource.mediationsdk.adunit.adapter.internal.nativead;

/**
 * Stand-in for the ironSource LevelPlay SDK (com.unity3d.ads-mediation), which is not built into
 * this app: the AdapterNativeAdViewBinder type that the app names.
 */
public class AdapterNativeAdViewBinder {
}
