/*
 * Wraps the static recommended-apps header row, which the adapter inflates but never binds.
 */
package launcher.note10.launcher.badge.badgesetting;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

final class RecommendedHeaderViewHolder extends RecyclerView.ViewHolder {
    public RecommendedHeaderViewHolder(View itemView) {
        super(itemView);
    }
}
