package unnamed;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

/** An image cell of the picker's grid: the image, its "picked" mask and its zoom button. */
public final class ImageItemHolder extends RecyclerView.ViewHolder {
    public ImageView imageView;
    public ImageView maskView;
    public LinearLayout zoomOutView;

    public ImageItemHolder(View itemView) {
        super(itemView);
    }
}
