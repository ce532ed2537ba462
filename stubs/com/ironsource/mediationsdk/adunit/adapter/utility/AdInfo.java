package com.ironsource.mediationsdk.adunit.adapter.utility;

/**
 * Stand-in for the ironSource LevelPlay SDK (com.unity3d.ads-mediation), which is not built into
 * this app: the AdInfo type that the app names.
 */
public class AdInfo {
}
