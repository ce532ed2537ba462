/*
 * Keeps the row's binding, so bind code reaches the row's views without lookups; binding.root is
 * the item view.
 */
package unnamed;

import androidx.recyclerview.widget.RecyclerView;

/** A row of the app chooser. */
public final class AppChooseHolder extends RecyclerView.ViewHolder {
    public final AppChooseItemBinding binding;

    public AppChooseHolder(AppChooseItemBinding binding) {
        super(binding.root);
        this.binding = binding;
    }
}
