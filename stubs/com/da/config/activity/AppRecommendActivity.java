package com.da.config.activity;

import android.app.Activity;

import com.da.config.view.MediaView;

import o0.a_2;

/**
 * Stand-in for the cross-promotion SDK's recommendation screen (com.da.config), which is not built
 * into this app: the SDK never has a promotion here, so the screen is never opened.
 */
public class AppRecommendActivity extends Activity {
    /** The promotion's media (BackgroundTask2 0 shows a downloaded file in it). */
    public com.da.config.view.MediaView mediaView;
    /** The promotion shown: its media's address (TaggedHolder) and its app (ClickActionHandler 1). */
    public Promotion recommendInfo;
    public Promotion recommendApp;

    public static class Promotion {
        public String url;
        public String packageName;
    }
    /** The promoted app and its media file, which the SDK fills from its config: never here. */
    public a_2 recommendApp;
    public a_2 recommendInfo;
    public MediaView mediaView;

    public static void h(Activity activity, a_2 promotion) {
    }
}
