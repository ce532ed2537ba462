/*
 * Keeps a pack row's title view, found once when the holder is made, together with the adapter
 * that owns the row.
 */
package unnamed;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import launcher.note10.launcher.R;

/** A row of the icon pack picker: the pack's name. */
public final class IconPackViewHolder extends RecyclerView.ViewHolder {
    public final IconPackAdapter adapter;
    public final TextView titleView;

    public IconPackViewHolder(IconPackAdapter adapter, View itemView) {
        super(itemView);
        this.adapter = adapter;
        // This is null if the row layout has no iconpack_title.
        this.titleView = itemView.findViewById(R.id.iconpack_title);
    }
}
