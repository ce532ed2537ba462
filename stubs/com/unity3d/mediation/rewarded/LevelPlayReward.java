package com.unity3d.mediation.rewarded;

/**
 * Stand-in for the ironSource LevelPlay SDK (com.unity3d.ads-mediation), which is not built into
 * this app: the LevelPlayReward type that the app names.
 */
public class LevelPlayReward {
}
