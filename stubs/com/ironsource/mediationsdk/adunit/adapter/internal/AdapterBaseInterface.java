package com.ironsource.mediationsdk.adunit.adapter.internal;

/**
 * Stand-in for the ironSource LevelPlay SDK (com.unity3d.ads-mediation), which is not built into
 * this app: the AdapterBaseInterface type that the app names.
 */
public interface AdapterBaseInterface {
}
