package unnamed;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public final class ItemViewHolder2 extends RecyclerView.ViewHolder {
    /**
     * Null until assigned after construction.
     */
    public GeneratedBindingBase page;

    public ItemViewHolder2(View view) {
        super(view);
    }

    /** The row's two decoration sets. */
    public IconDecLayoutItemBinding binding;
}
