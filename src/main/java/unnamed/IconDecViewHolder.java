/*
 * RecyclerView row holder that keeps a page binding and a decoration row binding for its item
 * view.
 */
package unnamed;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public final class IconDecViewHolder extends RecyclerView.ViewHolder {
    public GeneratedBindingBase page;

    public IconDecViewHolder(View view) {
        super(view);
    }

    /** The row's two decoration sets. */
    public IconDecLayoutItemBinding binding;
}
