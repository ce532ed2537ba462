package launcher.note10.launcher.badge.badgesetting;

import android.content.Context;
import android.content.Intent;
import android.view.View;

/**
 * The type of owner depends on the action: 0 expects a DefaultBadgeAppsActivity, and any other
 * value expects a SettingViewHolder. A mismatched pair fails with a
 * ClassCastException at click time.
 */
final class DefaultBadgeAppsActivity$2 implements View.OnClickListener {
    public final int action;
    final Object owner;

    public DefaultBadgeAppsActivity$2(Object obj, int i) {
        this.action = i;
        this.owner = obj;
    }

    @Override
    public final void onClick(View v) {
        int i = this.action;
        Object object = this.owner;
        switch (i) {
            case 0: {
                DefaultBadgeAppsActivity activity = (DefaultBadgeAppsActivity) object;
                Intent intent = new Intent(activity, BadgeSettingActivity.class);
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                activity.startActivity(intent);
                return;
            }
            default: {
                SettingViewHolder settingViewHolder = (SettingViewHolder) object;
                Context context = NotificationBadgeAdapter.getContext(settingViewHolder.adapter);
                Intent intent = new Intent(context, BadgeSettingActivity.class);
                // FLAG_ACTIVITY_NEW_TASK lets the start succeed even when this context is not an
                // activity.
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                context.startActivity(intent);
                return;
            }
        }
    }
}
