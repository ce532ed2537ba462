package unnamed;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

/** An image cell of the studio's image sheet. */
public final class ImageViewHolder2 extends RecyclerView.ViewHolder {
    public ImageViewHolder2(View itemView) {
        super(itemView);
    }
}
