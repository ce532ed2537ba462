/*
 * Holds the view lookups for one app row: its switch, icon and label. The adapter binds all three
 * for both recommended and common app rows.
 */
package launcher.note10.launcher.badge.badgesetting;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.SwitchCompat;
import androidx.recyclerview.widget.RecyclerView;

import launcher.note10.launcher.R;

final class AppsItemViewHolder extends RecyclerView.ViewHolder {
    final SwitchCompat appsItemSwitch;
    final ImageView ivIcon;
    final TextView tvApp;

    public AppsItemViewHolder(@NonNull View itemView) {
        super(itemView);
        appsItemSwitch = itemView.findViewById(R.id.checkbox);
        ivIcon = itemView.findViewById(R.id.iv_icon);
        tvApp = itemView.findViewById(R.id.tv_app);
    }
}
