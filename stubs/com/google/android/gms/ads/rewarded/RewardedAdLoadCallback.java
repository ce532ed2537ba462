package com.google.android.gms.ads.rewarded;

/**
 * Stand-in for the AdMob SDK (com.google.android.gms:play-services-ads), which is not built into
 * this app: a rewarded ad never loads, so no load result is ever delivered.
 */
public abstract class RewardedAdLoadCallback {
}
