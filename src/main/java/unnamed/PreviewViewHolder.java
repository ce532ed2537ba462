package unnamed;

import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

/** One preview page of a theme's download screen. */
public final class PreviewViewHolder extends RecyclerView.ViewHolder {
    public ImageView image;

    public PreviewViewHolder(View view) {
        super(view);
    }
}
