package com.galdevel;

import android.content.Context;
import android.view.View;

/** The offer has no media: the offer screen shows its text and buttons without it. */
public final class MediaFailCallback implements Runnable {
    final DaxRecommendActivity activity;

    public MediaFailCallback(DaxRecommendActivity activity, Context applicationContext) {
        this.activity = activity;
    }

    @Override
    public void run() {
        activity.runOnUiThread(() -> activity.mediaView.setVisibility(View.GONE));
    }
}
