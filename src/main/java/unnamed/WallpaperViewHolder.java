package unnamed;

import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

/** A picture of the wallpaper store's grids (WallpaperLatestAdapter). */
public final class WallpaperViewHolder extends RecyclerView.ViewHolder {
    public ImageView imageView;

    public WallpaperViewHolder(View view) {
        super(view);
    }
}
