package com.bidding.ext;

import android.app.Activity;

/**
 * Stand-in for the ad bidding SDK behind the cross-promotion ("cp") interstitials, which is not
 * built into this app: it never has an ad, so nothing is ever shown.
 */
public class BiddingHelper {
    private static BiddingHelper sInstance;

    private BiddingHelper() {
    }

    public static BiddingHelper getInstance() {
        if (sInstance == null) {
            sInstance = new BiddingHelper();
        }
        return sInstance;
    }

    public static void onResume(Activity activity) {
    }

    public static void onPause(Activity activity) {
    }

    public boolean hasCpAd() {
        return false;
    }

    /** Returns whether an ad was shown: never. */
    public boolean showCpAd() {
        return false;
    }

    public boolean showCpAd(String placement) {
        return false;
    }

    /** Sets up the bidding for the ad units; the stand-in never bids, so it keeps nothing. */
    public void init(android.content.Context context, String appKey, com.ironsource.mediationsdk.IronSource.AD_UNIT... adUnits) {
    }
}
