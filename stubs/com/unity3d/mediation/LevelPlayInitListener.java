package com.unity3d.mediation;

/**
 * Stand-in for the ironSource LevelPlay SDK (com.unity3d.ads-mediation), which is not built into
 * this app: the LevelPlayInitListener type that the app names.
 */
public interface LevelPlayInitListener {
}
