package unnamed;

import android.content.BroadcastReceiver;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;

import launcher.note10.kidzone.KidZoneActivity;
import launcher.note10.kidzone.KidZoneService;

/**
 * Kind 2: the kid zone service's receiver. ACTION_TIME_BEGINE starts a session's count (the screen
 * shows KidZoneActivity.remainingTime); ACTION_GAME_BEGINE notes the app a child opened; an
 * activity change (from the quick ball's accessibility service) to an app that is not allowed
 * while a session runs brings the kid zone back, with the time left shown.
 */
public final class ActivityChangeReceiver extends BroadcastReceiver {
    public final KidZoneService service;
    public final int kind;

    public ActivityChangeReceiver(KidZoneService service, int kind) {
        this.service = service;
        this.kind = kind;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        String action = intent.getAction();
        if ("launcher.note10.launcher.kidszone.ACTION_TIME_BEGINE".equals(action)) {
            KidZoneActivity.suppressTimer = true;
            KidZoneActivity.remainingTime = KidZoneService.remainingSeconds;
        } else if ("launcher.note10.launcher.kidszone.ACTION_GAME_BEGINE".equals(action)) {
            service.pendingPackage = intent.getStringExtra("extra_game_package");
        } else if ("launcher.note10.launcher.ACTION_RECEIVE_ACTIVITY_CHANGE".equals(action)) {
            ComponentName component = intent.getParcelableExtra("extra_component_name");
            if (component != null && KidZoneActivity.timeStarted
                    && !service.allowedPackages.contains(component.getPackageName())) {
                KidZoneActivity.remainingTime = KidZoneService.remainingSeconds;
                KidZoneActivity.showRemaining = true;
                KidZoneActivity.start(service);
            }
        }
    }
}
