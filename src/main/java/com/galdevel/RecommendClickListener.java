package com.galdevel;

import android.view.View;

import api.EventLogger;
import api.RequestApi;

/**
 * The offer's call to action: the click is counted, and the offer's click link is followed to its
 * store page (DaxRecommendActivity.resolveUrl), which opens in the Play Store. The button rests
 * until then; where no store page is found, the store opens at the offer's app.
 */
public final class RecommendClickListener implements View.OnClickListener {
    public final DaxRecommendActivity activity;
    View button;

    public RecommendClickListener(DaxRecommendActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        DaxWorker.RecommendData item = activity.recommendItem;
        button = view;
        view.setEnabled(false);
        EventLogger.logEvent(activity, "ad_ourapp_click_p", item.packageName);
        for (String link : item.clickCallbacks) {
            RequestApi.get(link, null);
        }
        DaxRecommendActivity.resolveUrl(item, item.clickUrl, new ClickCallback());
    }

    /** How the click link's resolution ends: found (ResolvedUrlRunnable) or failed. */
    public final class ClickCallback implements DaxRecommendActivity.ResolveCallback {
        public RecommendClickListener getListener() {
            return RecommendClickListener.this;
        }

        public void onFailed() {
            activity.runOnUiThread(new ResolvedUrlRunnable(this));
            DaxWorker.openStoreLink(activity, "market://details?id=" + activity.recommendItem.packageName);
        }
    }
}
