/*
 * Holds the views of one badge_item row. The constructor stores only itemView;
 * BadgeAppListAdapter.onCreateViewHolder fills these fields right after, and onBindViewHolder
 * resets their visibility on each bind.
 */
package launcher.note10.launcher.badge.badgesetting;

import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

public final class BadgeAppListAdapter$BadgeAppViewHolder extends RecyclerView.ViewHolder {
    ImageView mAppIcon;
    TextView mAppName;
    ImageView mToMoreIcon;
    CheckBox mCheckBox;
    View mLine;
    ImageView mPrimeIcon;

    public BadgeAppListAdapter$BadgeAppViewHolder(@NonNull View itemView) {
        super(itemView);
    }
}
