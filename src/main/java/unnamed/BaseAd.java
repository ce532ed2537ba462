/*
 * Base for one loaded ad unit: holds its source, type, placement, status and timestamps, and can
 * link to another ad through nextAd. Subclasses supply the ad object, the readiness check and
 * show. Both load callbacks end in markFilled, whose fill time isExpired reads.
 */
package unnamed;

import android.content.Context;
import android.text.TextUtils;

import com.facebook.ads.Ad;
import com.evmeria.store.wallpaper3dStoreMain;

public abstract class BaseAd {
    public String sourceId;
    public String adSource = "fb";
    public String adType = "interstitial";
    public String placement = "Boost";
    public String status = "none";
    /**
     * The three times use -1 for "not set"; in this class only filledTime is ever written.
     */
    public long createdTime = -1;
    public long expireTime = -1;
    public long filledTime = -1;
    public String pid;
    public BaseAd nextAd;

    /**
     * Logs a fill event through AdManager's shared context, sets status to suc and records the
     * time that isExpired measures from.
     */
    public final void markFilled() {
        AdManager.logEvent(AdManager.context, "daily_req_ad_filled");
        status = "suc";
        this.toString();
        int level = LogConfig.level;
        filledTime = System.currentTimeMillis();
        if (TextUtils.equals(placement, "setting") || TextUtils.equals(placement, "edit_mode")) {
            System.currentTimeMillis();
        }
    }

    public abstract Object getAdObject();

    public abstract boolean isReady();

    public void setAdType(String str) {
        adType = str;
    }

    public abstract void show(Context context);

    public void prepare(wallpaper3dStoreMain wallpaper3dstoremain) {
        toString();
        int level = LogConfig.level;
    }

    // A filled ad is treated as expired after one hour.
    public final boolean isExpired() {
        // An ad never filled (filledTime -1) counts as expired; one filled at time T expires once
        // the clock passes T + 3,600,000 ms.
        return filledTime < 0 || System.currentTimeMillis() - filledTime > 3600000;
    }

    public void onAdLoaded(Ad ad) {
        markFilled();
    }

    public void onAdsLoaded() {
        markFilled();
    }

    @Override
    public final String toString() {
        return " place:" + this.placement + " source:" + this.adSource + " Type:" + this.adType + " pid:" + this.pid;
    }
}
