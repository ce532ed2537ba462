/*
 * Wraps the setting row and keeps a reference to its adapter. Clicking the row runs a
 * DefaultBadgeAppsActivity$2 listener built with this holder and the value 1.
 */
package launcher.note10.launcher.badge.badgesetting;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

final class SettingViewHolder extends RecyclerView.ViewHolder {
    final NotificationBadgeAdapter adapter;

    public SettingViewHolder(@NonNull NotificationBadgeAdapter adapter, View view) {
        super(view);
        this.adapter = adapter;
        view.setOnClickListener(new DefaultBadgeAppsActivity$2(this, 1));
    }
}
