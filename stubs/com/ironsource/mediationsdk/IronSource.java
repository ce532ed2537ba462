package com.ironsource.mediationsdk;

/**
 * Stand-in for the ironSource mediation SDK, which is not built into this app: the ad unit kinds
 * that a bidding setup names.
 */
public class IronSource {
    public enum AD_UNIT {
        REWARDED_VIDEO, INTERSTITIAL, OFFERWALL, BANNER, NATIVE_AD
    }
}
