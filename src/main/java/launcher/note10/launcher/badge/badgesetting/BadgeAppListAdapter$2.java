/*
 * Checked-change listener for a checkbox in the more-apps list; it hands the new state and its
 * AppInfo to BadgeAppListAdapter.updateSelectedPackages, which updates and saves the selection.
 */
package launcher.note10.launcher.badge.badgesetting;

import android.widget.CompoundButton;

import launcher.note10.launcher.AppInfo;

final class BadgeAppListAdapter$2 implements CompoundButton.OnCheckedChangeListener {
    final BadgeAppListAdapter adapter;
    final AppInfo info;

    public BadgeAppListAdapter$2(BadgeAppListAdapter adapter, AppInfo info) {
        this.adapter = adapter;
        this.info = info;
    }

    @Override
    public final void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        BadgeAppListAdapter.updateSelectedPackages(adapter, isChecked, info);
    }
}
