package unnamed;

import android.content.Intent;
import android.content.SharedPreferences;

import launcher.note10.kidzone.KidZoneActivity;
import launcher.note10.kidzone.KidZoneService;

/**
 * The kid zone's countdown, posted on the service's handler once a second while owner.active.
 * While a session runs (KidZoneActivity.timeStarted) each tick takes a second (1000 ms) off
 * KidZoneService.remainingSeconds; at zero the session ends, the allowance is read again from
 * config_time and com.cool.kidszone.ACTION_TIMES_UP is sent, on which the kid zone locks.
 */
public final class KidZoneCountdownTask implements Runnable {
    public final KidZoneService owner;
    public final SharedPreferences prefs;

    public KidZoneCountdownTask(KidZoneService owner, SharedPreferences prefs) {
        this.owner = owner;
        this.prefs = prefs;
        owner.active = true;
        // Takes the place of the countdown already posted. onStartCommand posts the new one only
        // when no session runs; during a session the count goes on from here.
        if (owner.timerTask != null) {
            owner.handler.removeCallbacks(owner.timerTask);
            if (KidZoneActivity.suppressTimer) {
                owner.handler.postDelayed(this, 1000L);
            }
        }
    }

    @Override
    public void run() {
        if (!owner.active) {
            return;
        }
        if (KidZoneActivity.timeStarted) {
            KidZoneService.remainingSeconds -= 1000;
            if (KidZoneService.remainingSeconds <= 0) {
                KidZoneActivity.timeStarted = false;
                KidZoneActivity.suppressTimer = false;
                KidZoneService.remainingSeconds = prefs.getInt("config_time", FileDeleter.clampInt(0, 30));
                owner.sendBroadcast(new Intent("com.cool.kidszone.ACTION_TIMES_UP").setPackage(owner.getPackageName()));
                KidZoneActivity.start(owner);
            }
        }
        owner.handler.postDelayed(this, 1000L);
    }
}
