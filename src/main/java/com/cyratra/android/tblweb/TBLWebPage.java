/*
 * Builds web units bound to WebViews and applies page-level settings to each one. The constructor
 * reads the keep-view-id flag from configuration and creates the fetch manager that every unit
 * built here shares. build creates a unit and passes it to addUnitToPage, which copies the
 * listener, user id, extra properties, tag, keep-view-id flag and view id into it, then records it
 * in mCreatedWidgets. refreshPage walks that list, hands out fresh view ids and refreshes each
 * unit that is still alive. The setters reach a unit only through addUnitToPage, so they should be
 * called before build.
 */
package com.cyratra.android.tblweb;

import android.text.TextUtils;
import android.webkit.WebView;

import androidx.annotation.Keep;
import androidx.annotation.NonNull;

import com.cyratra.android.TBLPage;
import com.cyratra.android.TBLUnit;
import com.cyratra.android.global_components.advertisingid.TBLAdvertisingIdInfo;
import com.cyratra.android.global_components.configuration.TBLConfigManager;
import com.cyratra.android.global_components.configuration.TBLPropertyResolver;
import com.cyratra.android.global_components.monitor.TBLMonitorHelper;
import com.cyratra.android.global_components.network.TBLNetworkManager;
import com.cyratra.android.listeners.TBLWebListener;
import com.cyratra.android.utils.TBLExtraProperty;
import com.cyratra.android.utils.TBLLogger;

import java.lang.ref.SoftReference;
import java.util.HashMap;
import java.util.Map;

@Keep
public class TBLWebPage extends TBLPage {
    private static final String TAG = TBLWebPage.class.getSimpleName();
    /**
     * Upper bound of the random millisecond offset added in generateViewId, so offsets fall in 0
     * to 9999.
     */
    private static final int TIME_TO_USE_AS_FACTOR_IN_VIEW_ID_CREATION = 10000;
    private TBLWebFetchManager mTBLWebFetchManager;
    private String mUserId;
    private String mPlacement;
    private String mTag;
    private HashMap<String, String> mPerWidgetUnrecognizedExtraProperties;
    private HashMap<String, String> mPerPlacementExtraProperties;
    private boolean mIsCalledFromClassicInit = false;
    private boolean mShouldKeepViewId = true;
    private boolean mRequireDistinctViewIdsOnUnits = false;

    public TBLWebPage(TBLNetworkManager TBLNetworkManager, TBLConfigManager TBLConfigManager, TBLAdvertisingIdInfo advertisingIdInfo, TBLMonitorHelper TBLMonitorHelper, boolean isCalledFromClassicInit) {
        super(TBLNetworkManager, TBLConfigManager, advertisingIdInfo, TBLMonitorHelper);
        mIsCalledFromClassicInit = isCalledFromClassicInit;
        mPerWidgetUnrecognizedExtraProperties = new HashMap<>();
        mPerPlacementExtraProperties = new HashMap<>();

        // The field's initial true is the default when configuration has no value for this key.
        mShouldKeepViewId = mTBLConfigManager.getConfigValue(TBLPropertyResolver.resolve(TBLExtraProperty.KEEP_VIEW_ID), mShouldKeepViewId);

        mTBLWebFetchManager = new TBLWebFetchManager(TBLConfigManager, TBLNetworkManager);
    }

    // region Private Methods
    private String generateViewId() {
        // For example, a random value of 0.25 gives an offset of 2500, which is added to the
        // current time in milliseconds.
        long offset = (long) (Math.random() * TIME_TO_USE_AS_FACTOR_IN_VIEW_ID_CREATION);
        return Long.toString(System.currentTimeMillis() + offset);
    }

    private void setViewIdToUnit(TBLWebUnit TBLWebUnit) {
        // By default every unit shares the page view id; with distinct ids required, each call
        // generates a new time-based id.
        TBLWebUnit.setViewId(mRequireDistinctViewIdsOnUnits ? generateViewId() : mPageViewId);
    }
    // endregion

    // region Package-Local Methods
    void addUnitToPage(TBLWebUnit TBLWebUnit, TBLWebListener mTBLWebListener) {
        if (mTBLWebListener == null) {
            TBLLogger.e(TAG, "Notice, tblWebListener is null..");
        } else {
            TBLWebUnit.setTBLWebListener(mTBLWebListener);
        }

        if (!TextUtils.isEmpty(mUserId)) {
            TBLWebUnit.setUserId(mUserId);
        }

        if (mPerWidgetUnrecognizedExtraProperties != null) {
            TBLWebUnit.setUnitExtraProperties(mPerWidgetUnrecognizedExtraProperties);
        }

        // Per-placement properties travel with the single mPlacement, which is the last placement
        // given to setPageExtraProperties.
        if (mPerPlacementExtraProperties != null) {
            TBLWebUnit.setUnitExtraProperties(mPerPlacementExtraProperties, mPlacement);
        }

        if (!TextUtils.isEmpty(mTag)) {
            TBLWebUnit.setTag(mTag);
        }

        // The keep flag is set before the view id, so the unit already holds the page's policy
        // when it receives its id.
        TBLWebUnit.setShouldKeepViewId(mShouldKeepViewId);
        setViewIdToUnit(TBLWebUnit);

        // The soft reference lets a unit be garbage-collected; refreshPage skips entries whose
        // unit has been cleared.
        mCreatedWidgets.add(new SoftReference<>((TBLUnit) TBLWebUnit));
    }

    public TBLWebUnit build(WebView webView, TBLWebListener TBLWebListener) {
        if (TBLWebListener == null) {
            TBLLogger.e(TAG, "tblWebListener is null, did you forget to input one?");
        }

        TBLWebUnit result = new TBLWebUnit(webView, mTBLWebFetchManager, mTBLNetworkManager, mTBLConfigManager, mTBLAdvertisingIdInfo, mTBLMonitorHelper,
                TBLWebListener, mIsCalledFromClassicInit);

        addUnitToPage(result, TBLWebListener);

        return result;
    }
    // endregion

    // region Mock-Related Methods
    void setTaboolaWebFetchManagerMock(TBLWebFetchManager TBLWebFetchManager) {
        mTBLWebFetchManager = TBLWebFetchManager;
    }
    // endregion

    // region Getters
    public String getPageViewId() {
        return mPageViewId;
    }

    HashMap<String, String> getUnrecognizedExtraProperties() {
        return mPerWidgetUnrecognizedExtraProperties;
    }
    // endregion

    // region Public-Facing Methods
    public void refreshPage() {
        // This runs before the loop, so a new id assigned here is seen by every unit in this
        // refresh.
        if (!mShouldKeepViewId) {
            assignNewViewId();
        }

        for (SoftReference<TBLUnit> widgetRef : mCreatedWidgets) {
            if (widgetRef == null) { continue; }
            // The cast holds because addUnitToPage, the only place shown that fills the list, adds
            // TBLWebUnit instances.
            TBLWebUnit theWidget = (TBLWebUnit) widgetRef.get();
            if (theWidget != null) {
                setViewIdToUnit(theWidget);
                theWidget.refresh(true);
            }
        }
    }

    public void requireDistinctViewIdsOnUnits(boolean isDistinctRequired) {
        mRequireDistinctViewIdsOnUnits = isDistinctRequired;
    }

    public TBLWebPage setPageExtraProperties(@NonNull Map<String, String> extraProperties) {
        // An empty map leaves the page unchanged and still returns it for chaining.
        if (extraProperties == null || extraProperties.isEmpty()) { return this; }

        for (String key : extraProperties.keySet()) {
            String value = extraProperties.get(key);
            // The switch depends on the enum's declaration order, so reordering TBLExtraProperty
            // changes which branch a key takes.
            TBLExtraProperty tblExtraProperty = TBLExtraProperty.getExtraProperty(key);
            // 21: keep-view-id flag, 22: fetch queue policy
            switch(tblExtraProperty.ordinal()) {
                case 21:
                    // A stored configuration value wins over the value passed in, and the result
                    // is written back so later reads agree.
                    mShouldKeepViewId = mTBLConfigManager.getConfigValue(key, Boolean.parseBoolean(value));
                    mTBLConfigManager.set(key, mShouldKeepViewId);
                    break;
                case 22:
                    String newPolicy = mTBLConfigManager.getConfigValue(key, value);
                    mTBLConfigManager.set(key, newPolicy);
                    mTBLWebFetchManager.setFetchQueuePolicy(newPolicy);
                    break;
                default:
                    // Any other key is kept for units, even when the enum recognizes it.
                    mPerWidgetUnrecognizedExtraProperties.put(key, value);
            }
        }

        return this;
    }

    public void setSerialFetchTimeout(long timeout) {
        // The timeout goes straight to the shared fetch manager, so it affects fetches for every
        // unit on this page.
        mTBLWebFetchManager.setDedupTimeoutMillis(timeout);
    }

    public TBLWebPage setTag(String tag) {
        mTag = tag;
        return this;
    }

    public TBLWebPage setUserId(String userId) {
        mUserId = userId;
        return this;
    }

    public TBLWebPage setPageExtraProperties(@NonNull Map<String, String> extraProperties, String placement) {
        // Entries are merged, so a repeated key is overwritten, while the placement is replaced
        // outright.
        mPerPlacementExtraProperties.putAll(extraProperties);
        mPlacement = placement;
        return this;
    }
    // endregion
}
