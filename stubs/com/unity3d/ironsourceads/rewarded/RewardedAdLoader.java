package com.unity3d.ironsourceads.rewarded;

/**
 * Stand-in for the ironSource LevelPlay SDK (com.unity3d.ads-mediation), which is not built into
 * this app: the calls that the app names; no ad unit exists here, so each does nothing.
 */
public class RewardedAdLoader {
    public static void b(com.ironsource.dn arg0) {
    }
}
