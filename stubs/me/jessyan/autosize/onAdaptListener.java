package me.jessyan.autosize;

import android.app.Activity;

/**
 * Stand-in for the AutoSize screen-adaptation library (not served by a registry this build
 * reaches): told before and after a screen's density is adapted.
 */
public interface onAdaptListener {
    void onAdaptBefore(Object target, Activity activity);

    void onAdaptAfter(Object target, Activity activity);
}
