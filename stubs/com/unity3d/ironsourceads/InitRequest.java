package com.unity3d.ironsourceads;

/**
 * Stand-in for the ironSource LevelPlay SDK (com.unity3d.ads-mediation), which is not built into
 * this app: the InitRequest type that the app names.
 */
public class InitRequest {
}
