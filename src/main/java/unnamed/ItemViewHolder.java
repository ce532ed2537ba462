/*
 * Holds a row's container, label and thumbnail views. The constructor sets none of them, so they
 * stay null until they are assigned.
 */
package unnamed;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

public final class ItemViewHolder extends RecyclerView.ViewHolder {
    public RelativeLayout container;
    public TextView label;
    public ImageView thumbnail;

    public ItemViewHolder(View itemView) {
        super(itemView);
    }
}
