package com.google.android.gms.ads;

/**
 * Stand-in for the AdMob SDK (com.google.android.gms:play-services-ads), which is not built into
 * this app: a full-screen ad never shows, so none of its events is ever delivered.
 */
public abstract class FullScreenContentCallback {
}
