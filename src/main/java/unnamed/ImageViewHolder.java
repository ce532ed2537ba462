package unnamed;

import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

/**
 * The three ImageViews start null and must be assigned before they are bound.
 */
public final class ImageViewHolder extends RecyclerView.ViewHolder {
    public ImageView firstImage;
    public ImageView secondImage;
    public ImageView thirdImage;

    public ImageViewHolder(View view) {
        super(view);
    }

    /** A picked image of the picker's strip: the image, its remove and its crop button. */
    public ImageView imageView;
    public ImageView closeView;
    public ImageView editView;
}
