package unnamed;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

/** A tile of the 3D icon pack section. */
public final class IconPackEditViewHolder extends RecyclerView.ViewHolder {
    public IconPackEditItemBinding binding;

    public IconPackEditViewHolder(View itemView) {
        super(itemView);
    }
}
