/*
 * RecyclerView holder for one icon; iconView starts null and is set by the holder's creator.
 */
package unnamed;

import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

public final class IconViewHolder extends RecyclerView.ViewHolder {
    public ImageView iconView;

    public IconViewHolder(View root) {
        super(root);
    }
}
