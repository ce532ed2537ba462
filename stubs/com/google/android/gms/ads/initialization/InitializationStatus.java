package com.google.android.gms.ads.initialization;

/**
 * Stand-in for the AdMob SDK (com.google.android.gms:play-services-ads), which is not built into
 * this app: the status of an initialization that never reaches an ad network.
 */
public interface InitializationStatus {
}
