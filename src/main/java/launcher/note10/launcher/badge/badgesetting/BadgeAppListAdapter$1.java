/*
 * Row click listener that passes the tap on to the row's checkbox through performClick, which
 * toggles it and fires its checked-change listener; action 0 and every other value behave the
 * same.
 */
package launcher.note10.launcher.badge.badgesetting;

import android.view.View;

final class BadgeAppListAdapter$1 implements View.OnClickListener {
    public final int action;
    final BadgeAppListAdapter$BadgeAppViewHolder holder;

    public BadgeAppListAdapter$1(BadgeAppListAdapter$BadgeAppViewHolder holder, int action) {
        this.action = action;
        this.holder = holder;
    }

    @Override
    public final void onClick(View v) {
        switch (action) {
            case 0: {
                holder.mCheckBox.performClick();
                break;
            }
            default: {
                holder.mCheckBox.performClick();
                break;
            }
        }
    }
}
