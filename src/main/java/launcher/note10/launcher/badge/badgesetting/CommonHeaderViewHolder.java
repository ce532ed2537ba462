/*
 * Wraps the common-apps header row; the adapter fills commonSwitch right after construction, not
 * in this constructor.
 */
package launcher.note10.launcher.badge.badgesetting;

import android.view.View;

import androidx.appcompat.widget.SwitchCompat;
import androidx.recyclerview.widget.RecyclerView;

final class CommonHeaderViewHolder extends RecyclerView.ViewHolder {
    SwitchCompat commonSwitch;

    public CommonHeaderViewHolder(View itemView) {
        super(itemView);
    }
}
