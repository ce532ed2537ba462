/*
 * Wraps the master-switch row; masterSwitch starts null, and the adapter assigns it from the
 * inflated layout before binding.
 */
package launcher.note10.launcher.badge.badgesetting;

import android.view.View;

import androidx.appcompat.widget.SwitchCompat;
import androidx.recyclerview.widget.RecyclerView;

final class SwitchMasterViewHolder extends RecyclerView.ViewHolder {
    SwitchCompat masterSwitch;

    public SwitchMasterViewHolder(View itemView) {
        super(itemView);
    }

}
