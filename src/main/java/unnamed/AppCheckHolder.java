/*
 * Looks up the three child views of one app_select_apps_item row once per holder, so AppAdapter's
 * bind only sets their content.
 */
package unnamed;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import launcher.note10.launcher.R;

/** One app of the app picker's list: its tick, icon and name. */
public final class AppCheckHolder extends RecyclerView.ViewHolder {
    public final ImageView checkView;
    public final ImageView iconView;
    public final TextView labelView;

    public AppCheckHolder(View itemView) {
        super(itemView);
        checkView = itemView.findViewById(R.id.app_select_item_check);
        iconView = itemView.findViewById(R.id.app_select_item_iv);
        labelView = itemView.findViewById(R.id.app_select_item_tv);
    }
}
