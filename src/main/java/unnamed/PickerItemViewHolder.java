/*
 * RecyclerView holder for a picker row that only declares view references. The constructor leaves
 * them all null, so the creating code must assign each one before binding uses it.
 */
package unnamed;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

public final class PickerItemViewHolder extends RecyclerView.ViewHolder {
    public LinearLayout badgeContainer;
    public LinearLayout container;
    public ImageView icon;
    public ImageView overlayIcon;
    public TextView subtitle;
    public TextView title;
    public ImageView checkIcon;

    public PickerItemViewHolder(View view) {
        super(view);
    }
}
