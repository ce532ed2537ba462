package com.ironsource.mediationsdk;

/**
 * Stand-in for the ironSource LevelPlay SDK (com.unity3d.ads-mediation), which is not built into
 * this app: the AbstractAdapter type that the app names.
 */
public class AbstractAdapter {
}
