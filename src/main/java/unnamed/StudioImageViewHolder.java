package unnamed;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

/** An image cell of the studio's image sheet. */
public final class StudioImageViewHolder extends RecyclerView.ViewHolder {
    public StudioImageViewHolder(View itemView) {
        super(itemView);
    }
}
