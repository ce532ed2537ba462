package unnamed;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

/** A tile of the 3D icon pack section. */
public final class IconPackViewHolder2 extends RecyclerView.ViewHolder {
    public IconPackEditItemBinding binding;

    public IconPackViewHolder2(View itemView) {
        super(itemView);
    }
}
