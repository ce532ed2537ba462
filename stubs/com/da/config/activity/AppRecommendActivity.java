package com.da.config.activity;

import android.app.Activity;

import com.da.config.view.MediaView;

import o0.a_2;

/**
 * Stand-in for the cross-promotion SDK's recommendation screen (com.da.config), which is not built
 * into this app: the SDK never has a promotion here, so the screen is never opened.
 */
public class AppRecommendActivity extends Activity {
    /** The promoted app and its media file, which the SDK fills from its config: never here. */
    public a_2 recommendApp;
    public a_2 recommendInfo;
    public MediaView mediaView;

    public static void h(Activity activity, a_2 promotion) {
    }
}
