package com.unity3d.mediation.banner;

/**
 * Stand-in for the ironSource LevelPlay SDK (com.unity3d.ads-mediation), which is not built into
 * this app: the LevelPlayBannerAdView type that the app names.
 */
public class LevelPlayBannerAdView {
}
