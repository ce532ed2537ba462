/*
 * Click handler for the two special rows of BadgeAppListAdapter: action 0 comes from the extra
 * last row of the default list, and any other value comes from the com.google.android.gm row. When
 * the adapter's context is a DefaultBadgeAppsActivity, both actions first need
 * Security.showPrimeDialog to return true and stop otherwise; in other contexts that step is
 * skipped.
 */
package launcher.note10.launcher.badge.badgesetting;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.Toast;

import launcher.note10.launcher.R;
import launcher.note10.launcher.billing.Security;
import launcher.note10.launcher.setting.SettingsActivity;

import pl.droidsonroids.gif.i;

import unnamed.ToastMaker;

final class BadgeAppListAdapter$3 implements View.OnClickListener {
    public final int action;
    final BadgeAppListAdapter adapter;

    public BadgeAppListAdapter$3(BadgeAppListAdapter adapter, int action) {
        this.action = action;
        this.adapter = adapter;
    }

    @Override
    public final void onClick(View v) {
        final int action = this.action;
        final BadgeAppListAdapter adapter = this.adapter;
        switch (action) {
            case 0:
                // "set more apps" item
                if (BadgeAppListAdapter.getContext(adapter) instanceof DefaultBadgeAppsActivity) {
                    // The context is cast to Activity here and below, so this handler needs an
                    // Activity context.
                    if (!Security.showPrimeDialog((Activity) BadgeAppListAdapter.getContext(adapter))) {
                        return;
                    }
                    // When i.isNotificationListenerServiceEnabled returns false, the user gets a
                    // toast and the notification listener settings screen instead of the next
                    // screen, and the click ends there.
                    if (!i.isNotificationListenerServiceEnabled(BadgeAppListAdapter.getContext(adapter))) {
                        ToastMaker.makeText(BadgeAppListAdapter.getContext(adapter), R.string.access_notification_toast, Toast.LENGTH_LONG).show();
                        BadgeAppListAdapter.openNotificationListenerSettings(adapter, (Activity) BadgeAppListAdapter.getContext(adapter));
                        return;
                    }

                    // SetMoreAppsShowBadgeActivity opens only after both checks pass.
                    Intent intent = new Intent(BadgeAppListAdapter.getContext(adapter), SetMoreAppsShowBadgeActivity.class);
                    intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    BadgeAppListAdapter.getContext(adapter).startActivity(intent);
                } else {
                    if (!i.isNotificationListenerServiceEnabled(BadgeAppListAdapter.getContext(adapter))) {
                        ToastMaker.makeText(BadgeAppListAdapter.getContext(adapter), R.string.access_notification_toast, Toast.LENGTH_LONG).show();
                        BadgeAppListAdapter.openNotificationListenerSettings(adapter, (Activity) BadgeAppListAdapter.getContext(adapter));
                        return;
                    }
                    Intent intent = new Intent(BadgeAppListAdapter.getContext(adapter), SetMoreAppsShowBadgeActivity.class);
                    intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    BadgeAppListAdapter.getContext(adapter).startActivity(intent);
                }
                break;
            default: {
                final Context context = BadgeAppListAdapter.getContext(adapter);
                // gmail badge
                if (context instanceof DefaultBadgeAppsActivity) {
                    if (!Security.showPrimeDialog((Activity) BadgeAppListAdapter.getContext(adapter))) {
                        return;
                    }
                    // This row opens the launcher settings rather than toggling a checkbox,
                    // because the adapter hides its checkbox.
                    SettingsActivity.startLauncherSetting(BadgeAppListAdapter.getContext(adapter));
                } else {
                    SettingsActivity.startLauncherSetting(BadgeAppListAdapter.getContext(adapter));
                }
                break;
            }
        }
    }
}
