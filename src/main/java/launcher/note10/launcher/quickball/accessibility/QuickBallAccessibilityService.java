/*
 * Forwards foreground activity changes to the launcher and performs back, home and recents on
 * request. For each window-state change it builds a component name from the event and skips the
 * launcher's own package. If PackageManagerWrapper resolves the component to an activity and the
 * KID_ACTIVITY preference is on, it broadcasts the component back into this app. Separately, the
 * quick ball menu buttons post Integer codes on the default EventBus, and onReceive maps them to
 * global actions. That path only works while the service is created and therefore registered.
 */
package launcher.note10.launcher.quickball.accessibility;

import android.accessibilityservice.AccessibilityService;
import android.content.ComponentName;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.text.TextUtils;
import android.view.accessibility.AccessibilityEvent;

import launcher.note10.launcher.Utilities;
import launcher.note10.launcher.quickball.accessibility.Util.PackageManagerWrapper;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class QuickBallAccessibilityService extends AccessibilityService {
    @Override
    public void onAccessibilityEvent(AccessibilityEvent event) {
        // Only window-state changes are examined; every other event type is dropped without work.
        if (event.getEventType() == AccessibilityEvent.TYPE_WINDOW_STATE_CHANGED) {
            if (event.getPackageName() != null && event.getClassName() != null) {
                ComponentName componentName = new ComponentName(
                        event.getPackageName().toString(), event.getClassName().toString());

                // Windows from the launcher's own package are ignored, so showing the launcher
                // itself never produces a broadcast.
                if (TextUtils.equals("launcher.note10.launcher", componentName.getPackageName())) return;

                // Lookups go through the caching wrapper, so repeated switches to the same
                // activity do not query the package manager again.
                ActivityInfo ai = PackageManagerWrapper.getInstance()
                        .getActivityInfo(this, componentName);

                // A null result means the class name is not a registered activity of that package,
                // so other window classes are skipped.
                boolean isActivity = ai != null;
                if (isActivity) {
                    // The preference defaults to false, so nothing is broadcast until it has been
                    // explicitly enabled.
                    if (!Utilities.getPrefs(getApplicationContext()).getBoolean("launcher.note10.launcher.KID_ACTIVITY", false)) {
                        return;
                    }
                    Intent intent = new Intent("launcher.note10.launcher.ACTION_RECEIVE_ACTIVITY_CHANGE");
                    // Setting the package limits delivery of the broadcast to receivers inside
                    // this app.
                    intent.setPackage(getApplicationContext().getPackageName());
                    intent.putExtra("extra_component_name", componentName);
                    getApplicationContext().sendBroadcast(intent);

                    String flattenToShortString = componentName.flattenToShortString();
                }
            }
        }
    }

    @Override
    public void onInterrupt() {

    }

    @Override
    public void onCreate() {
        super.onCreate();
        // Registration is what lets onReceive get the Integers posted by the menu buttons; it is
        // undone in onDestroy.
        EventBus.getDefault().register(this);
    }

    @Override
    public void onDestroy() {
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

    @Subscribe
    public void onReceive(Integer whatBtnClick) {
        int action;

        switch (whatBtnClick) {
            case 1:    // 回退按钮
                action = GLOBAL_ACTION_BACK;
                break;

            case 2:    // Home按钮
                action = GLOBAL_ACTION_HOME;
                break;

            case 3:    // 最近任务按钮
                action = GLOBAL_ACTION_RECENTS;
                break;

            default:
                return;
        }

        performGlobalAction(action);

    }
}
