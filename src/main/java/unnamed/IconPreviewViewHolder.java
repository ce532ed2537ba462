package unnamed;

import androidx.recyclerview.widget.RecyclerView;

/** An app of the icon studio's app list (lib_item_icon_preview). */
public final class IconPreviewViewHolder extends RecyclerView.ViewHolder {
    public final IconPreviewAdapter adapter;
    public final ImageBinding binding;

    public IconPreviewViewHolder(IconPreviewAdapter adapter, ImageBinding binding) {
        super(binding.getRoot());
        this.adapter = adapter;
        this.binding = binding;
    }
}
