/*
 * A view holder for one stroke colour tile; its binding field stays null until something assigns
 * it.
 */
package unnamed;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

/** A stroke colour tile. */
public final class StrokeColorViewHolder extends RecyclerView.ViewHolder {
    public IconStrokeEditItemBinding binding;

    public StrokeColorViewHolder(View itemView) {
        super(itemView);
    }
}
