/*
 * Handles clicks for views of DefaultBadgeAppsActivity, choosing the behavior from the action code
 * fixed at construction. Code 0 opens BadgeSettingActivity. Any other value shows a long toast and
 * then opens the system notification-listener settings screen.
 */
package launcher.note10.launcher.badge.badgesetting;

import android.content.Intent;
import android.view.View;
import android.widget.Toast;

import launcher.note10.launcher.R;

import unnamed.ToastMaker;

final class DefaultBadgeAppsActivity$1 implements View.OnClickListener {
    public final int action;
    final DefaultBadgeAppsActivity activity;

    public DefaultBadgeAppsActivity$1(DefaultBadgeAppsActivity activity, int i) {
        this.action = i;
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {
        int i = this.action;
        DefaultBadgeAppsActivity activity = this.activity;
        switch (i) {
            case 0: {
                Intent intent = new Intent(activity, BadgeSettingActivity.class);
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                activity.startActivity(intent);
                return;
            }
            default:
                // The toast is built on the activity's application context, which
                // getActivityContext returns. It is shown before the settings screen is launched.
                ToastMaker.makeText(DefaultBadgeAppsActivity.getActivityContext(activity), R.string.access_notification_toast, Toast.LENGTH_LONG).show();
                // Launch failures, such as no activity handling this settings action, are caught
                // and only logged, so the click does not crash the activity.
                try {
                    Intent intent = new Intent("android.settings.ACTION_NOTIFICATION_LISTENER_SETTINGS");
                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    activity.startActivity(intent);
                    return;
                } catch (Exception e) {
                    e.printStackTrace();
                    return;
                }
        }
    }
}
