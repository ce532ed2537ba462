package unnamed;

import androidx.recyclerview.widget.RecyclerView;

/** A project row of the icon studio's home (item_icon_config). */
public final class IconConfigViewHolder extends RecyclerView.ViewHolder {
    public final ItemIconConfigBinding binding;

    public IconConfigViewHolder(ItemIconConfigBinding binding) {
        super(binding.getRoot());
        this.binding = binding;
    }
}
