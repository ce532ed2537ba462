package com.unity3d.ironsourceads;

/**
 * Stand-in for the ironSource LevelPlay SDK (com.unity3d.ads-mediation), which is not built into
 * this app: the InitListener type that the app names.
 */
public interface InitListener {
}
