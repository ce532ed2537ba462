/*
 * Background service for a kid-zone session. It builds allowedPackages from this app, three fixed
 * system package names and every package in the saved selection. The list is rebuilt on create and
 * again whenever onStartCommand receives extra_reload_unlimit_apps. Any other start resets
 * remainingSeconds from config_time unless the timer is suppressed, and posts a new
 * KidZoneCountdownTask on the main handler. An ActivityChangeReceiver registered in onCreate
 * handles the time-start, game-start and activity-change broadcasts, and onDestroy unregisters it
 * and removes the latest timer task.
 */
package launcher.note10.kidzone;

import android.app.ActivityManager;
import android.app.Service;
import android.content.ComponentName;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.os.Handler;
import android.os.IBinder;

import androidx.core.content.ContextCompat;

import java.util.ArrayList;
import java.util.Objects;

import launcher.note10.launcher.LauncherApplication;

import unnamed.ActivityChangeReceiver;
import unnamed.FileDeleter;
import unnamed.KidZoneCountdownTask;

/**
 * Keeps the packages allowed during a session and runs the countdown through KidZoneCountdownTask on the
 * main-thread handler.
 */
public class KidZoneService extends Service {
    /**
     * Static flag that KidZoneActivity sets to true just before starting this service and to false
     * just before stopping it on unlock.
     */
    public static boolean reloadRequested;
    /**
     * Static countdown value. It is reset from config_time on each non-reload start unless
     * KidZoneActivity.suppressTimer is set.
     */
    public static int remainingSeconds;
    public ActivityManager activityManager;
    public ArrayList allowedPackages;
    public Handler handler;
    public String pendingPackage;
    public ActivityChangeReceiver receiver;
    public boolean started;
    public KidZoneCountdownTask timerTask;

    public KidZoneService() {
        this.started = false;
    }

    public final void loadAllowedPackages() {
        ArrayList packages = new ArrayList();
        // A new list is assigned on every load, so a caller still holding the old list keeps the
        // old contents.
        this.allowedPackages = packages;
        String packageName = this.getPackageName();
        this.allowedPackages.add(packageName);
        this.allowedPackages.add("android");
        this.allowedPackages.add("com.android.vending");
        this.allowedPackages.add("com.miui.securitycenter");
        // Reads the same preference and ';' format that KidZoneActivity writes. Empty entries and
        // entries that do not unflatten are skipped. A package is added once per selected
        // component, so "a/a.A;a/a.B" adds "a" twice.
        String selected = this.getSharedPreferences("Kids_Zone", MODE_MULTI_PROCESS).getString("key_applist_selected", (String) null);
        if (selected != null) {
            String[] entries = selected.split(";");
            int count = entries.length;

            for (int index = 0; index < count; ++index) {
                String entry = entries[index];
                if (!entry.equals("")) {
                    ComponentName componentName = ComponentName.unflattenFromString(entry);
                    if (componentName != null) {
                        this.allowedPackages.add(componentName.getPackageName());
                    }
                }
            }
        }

        Objects.toString(this.allowedPackages);
    }

    @Override
    public final IBinder onBind(Intent intent) {
        // Returns null, so the service can only be started, never bound.
        return null;
    }

    @Override
    public final void onCreate() {
        super.onCreate();
        ActivityManager manager = (ActivityManager) this.getSystemService("activity");
        this.activityManager = manager;
        this.handler = new Handler();
        this.loadAllowedPackages();
        IntentFilter gameFilter = new IntentFilter("launcher.note10.launcher.kidszone.ACTION_GAME_BEGINE");
        IntentFilter timeFilter = new IntentFilter("launcher.note10.launcher.kidszone.ACTION_TIME_BEGINE");
        this.receiver = new ActivityChangeReceiver(this, 2);

        try {
            // Listens for ACTION_TIME_BEGINE, ACTION_GAME_BEGINE and activity-change broadcasts, all
            // limited to this app. A registration failure is ignored and the service keeps running
            // without them.
            ContextCompat.registerReceiver(this, this.receiver, timeFilter, ContextCompat.RECEIVER_NOT_EXPORTED);
            ContextCompat.registerReceiver(this, this.receiver, gameFilter, ContextCompat.RECEIVER_NOT_EXPORTED);
            ContextCompat.registerReceiver(this, this.receiver, new IntentFilter("launcher.note10.launcher.ACTION_RECEIVE_ACTIVITY_CHANGE"), ContextCompat.RECEIVER_NOT_EXPORTED);
        } catch (Exception e) {
        }
    }


    @Override
    public final void onDestroy() {
        super.onDestroy();
        ActivityChangeReceiver activityReceiver = this.receiver;
        if (activityReceiver != null) {
            try {
                this.unregisterReceiver(activityReceiver);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        this.handler.removeCallbacks(this.timerTask);
        // Clearing suppressTimer lets the next activity resume and the next service start use
        // config_time again.
        KidZoneActivity.suppressTimer = false;
        this.stopSelf();
    }

    @Override
    public final int onStartCommand(Intent intent, int flags, int startId) {
        // A start with the reload extra set to true only rebuilds allowedPackages and returns 2,
        // START_NOT_STICKY. A null intent or a missing extra takes the countdown path, whose
        // return value comes from Service.onStartCommand.
        int result = intent != null && intent.getBooleanExtra("extra_reload_unlimit_apps", false) ? 2 : 1;
        if (result == 2) {
            this.loadAllowedPackages();
            result = 2;
        } else {
            SharedPreferences prefs = LauncherApplication.getContext().getSharedPreferences("Kids_Zone", MODE_MULTI_PROCESS);
            if (!KidZoneActivity.suppressTimer) {
                int defaultTime = FileDeleter.clampInt(0, 30);
                remainingSeconds = prefs.getInt("config_time", defaultTime);
            }

            // The task is created even when the timer is suppressed but is posted only when it is
            // not. Keeping the latest one in the field lets onDestroy remove it.
            this.timerTask = new KidZoneCountdownTask(this, prefs);
            if (!KidZoneActivity.suppressTimer) {
                this.handler.post(this.timerTask);
            }
            result = super.onStartCommand(intent, flags, startId);
        }
        return result;
    }

    /** True while the countdown (KidZoneCountdownTask) goes on ticking. */
    public boolean active;
}
