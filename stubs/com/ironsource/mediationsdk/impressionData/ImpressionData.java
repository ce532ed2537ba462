package com.ironsource.mediationsdk.impressionData;

/**
 * Stand-in for the ironSource LevelPlay SDK (com.unity3d.ads-mediation), which is not built into
 * this app: the ImpressionData type that the app names.
 */
public class ImpressionData {
}
