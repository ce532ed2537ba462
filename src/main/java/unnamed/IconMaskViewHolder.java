package unnamed;

import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

/** A mask tile of the icon mask section. */
public final class IconMaskViewHolder extends RecyclerView.ViewHolder {
    public ImageView icon;

    public IconMaskViewHolder(View itemView) {
        super(itemView);
    }
}
