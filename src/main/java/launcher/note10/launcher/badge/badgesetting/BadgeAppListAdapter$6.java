/*
 * Checked-change listener for app checkboxes in the default list; like the more-apps listener, it
 * passes the new state and its AppInfo to BadgeAppListAdapter.updateSelectedPackages to be saved.
 */
package launcher.note10.launcher.badge.badgesetting;

import android.widget.CompoundButton;

import launcher.note10.launcher.AppInfo;

final class BadgeAppListAdapter$6 implements CompoundButton.OnCheckedChangeListener {
    final BadgeAppListAdapter adapter;
    final AppInfo info;

    public BadgeAppListAdapter$6(BadgeAppListAdapter adapter, AppInfo info) {
        this.adapter = adapter;
        this.info = info;
    }

    @Override
    public final void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        BadgeAppListAdapter.updateSelectedPackages(adapter, isChecked, info);
    }
}
