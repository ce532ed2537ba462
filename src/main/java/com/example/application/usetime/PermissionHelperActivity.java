/*
 * Sends the user to the system usage-access settings and polls while they are there. The first
 * onResume opens the settings screen and schedules a PermissionPollTask on a new Timer every
 * pollIntervalMs, starting at once. Any later onResume, such as the return from settings, stops
 * the timer and finishes. The activity also finishes when started or re-delivered with the
 * "action" extra equal to "action_finis_self". cancelTimers runs on every exit path so the Timer
 * thread stops with the activity.
 */
package com.example.application.usetime;

import android.app.Activity;
import android.app.AppOpsManager;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;

import java.util.Timer;

import launcher.note10.launcher.R;

import unnamed.PermissionPollTask;

public class PermissionHelperActivity extends Activity {

    public final int maxPolls;
    public final long pollIntervalMs;
    public boolean firstResume;
    public int pollCount;
    public Timer timer;
    public PermissionPollTask pollTask;

    static {
        new Handler();
    }

    public PermissionHelperActivity() {
        firstResume = true;
        pollCount = 0;
        maxPolls = 120;
        pollIntervalMs = 1000L;
    }

    /**
     * Only MODE_ALLOWED for this app's uid and package counts as access; a default or ignored mode
     * returns false.
     */
    public static boolean hasUsageAccess(Context context) {
        AppOpsManager mode = (AppOpsManager) context.getSystemService(Context.APP_OPS_SERVICE);
        int mode1 = mode.checkOpNoThrow(AppOpsManager.OPSTR_GET_USAGE_STATS,
                android.os.Process.myUid(), context.getPackageName());
        return mode1 == AppOpsManager.MODE_ALLOWED;
    }

    /**
     * Each reference is nulled after cancelling, so repeated calls from back, finish requests and
     * onDestroy do nothing more.
     */
    public final void cancelTimers() {
        if (pollTask != null) {
            pollTask.cancel();
            pollTask = null;
        }
        if (timer != null) {
            timer.cancel();
            timer = null;
        }
    }

    @Override
    public final void onBackPressed() {
        super.onBackPressed();
        cancelTimers();
        finish();
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.permissiom_helper_transparent_layout);
        Intent intent = getIntent();
        if ((intent != null) && (intent.getExtras() != null)) {
            if ("action_finis_self".equals(intent.getStringExtra("action"))) {
                cancelTimers();
                finish();
                return;
            }
        }
        pollCount = 0;
    }

    @Override
    public final void onDestroy() {
        cancelTimers();
        super.onDestroy();
    }

    @Override
    public final void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        if ((intent != null) && (intent.getExtras() != null)) {
            if ("action_finis_self".equals(intent.getStringExtra("action"))) {
                cancelTimers();
                finish();
                return;
            }
        }
    }

    @Override
    public final void onResume() {
        super.onResume();

        if (!firstResume) {
            cancelTimers();
            finish();
        } else {
            try {
                // If no activity handles the settings intent, the exception is only printed and
                // polling still starts.
                startActivity(new Intent("android.settings.USAGE_ACCESS_SETTINGS"));
            } catch (Exception e) {
                e.printStackTrace();
            }
            // Cancelling first keeps at most one timer and task live.
            cancelTimers();
            timer = new Timer();
            pollCount = 0;
            pollTask = new PermissionPollTask(this, 1);
            timer.schedule(pollTask, 0L, pollIntervalMs);
        }
        // Cleared after either branch, so only the very first resume opens settings.
        firstResume = false;
    }
}
