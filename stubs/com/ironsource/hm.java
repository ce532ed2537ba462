package com.ironsource;

import com.unity3d.mediation.LevelPlayAdError;

/**
 * Stand-in for an internal class of the ironSource LevelPlay SDK (com.unity3d.ads-mediation),
 * which is not built into this app: the listener of an ad unit, told that its request failed. No
 * ad unit exists here, so there is no one to tell.
 */
public class hm {
    public static void j(hm listener, LevelPlayAdError error) {
    }

    public static void u(hm listener, LevelPlayAdError error) {
    }

    public static void h(hm listener, LevelPlayAdError error) {
    }

    public static void v(hm listener, LevelPlayAdError error) {
    }

    public static void k(hm listener, com.unity3d.mediation.rewarded.LevelPlayReward reward) {
    }

    public static void r(hm listener, LevelPlayAdError error, com.unity3d.mediation.LevelPlayAdInfo info) {
    }

    public static void b(android.app.Activity activity, hm listener, String placement) {
    }
}
