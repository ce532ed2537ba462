/*
 * Holds an ItemBinding as a RecyclerView row, using the binding's root view as the row.
 */
package unnamed;

import androidx.recyclerview.widget.RecyclerView;

public final class BindingViewHolder extends RecyclerView.ViewHolder {
    public final ItemBinding itemBinding;

    public BindingViewHolder(ItemBinding itemBinding) {
        super(itemBinding.getRoot());
        this.itemBinding = itemBinding;
    }
}
