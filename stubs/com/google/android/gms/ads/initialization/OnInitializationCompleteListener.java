package com.google.android.gms.ads.initialization;

/**
 * Stand-in for the AdMob SDK (com.google.android.gms:play-services-ads), which is not built into
 * this app.
 */
public interface OnInitializationCompleteListener {
    void onInitializationComplete(InitializationStatus status);
}
