package com.galdevel;

import android.content.Context;

import java.io.File;

import api.RequestApi;

/** The offer's media, once the ad exchange has it in a file, shows on the offer screen. */
public final class MediaLoadCallback implements RequestApi.MediaCallback {
    final DaxRecommendActivity activity;

    public MediaLoadCallback(DaxRecommendActivity activity, Context applicationContext) {
        this.activity = activity;
    }

    @Override
    public void onMediaLoaded(File media) {
        activity.runOnUiThread(() -> {
            String name = media.getName();
            if (name.endsWith(".png") || name.endsWith(".jpg") || name.endsWith(".jpeg")) {
                activity.mediaView.showImage(media);
            } else if (name.endsWith(".gif")) {
                activity.mediaView.showGif(media);
            } else {
                activity.mediaView.showVideo(media);
            }
        });
    }
}
