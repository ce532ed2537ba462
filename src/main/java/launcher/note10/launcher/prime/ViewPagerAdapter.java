/*
 * Feeds the pager one image view per drawable resource id, creating full-size views and binding
 * the id for the position each time a view is reused.
 */
package launcher.note10.launcher.prime;

import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

/** The pages of the prime screen's picture pager: one picture a page, each as wide as the pager. */
final class ViewPagerAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private final int[] mImages;

    ViewPagerAdapter(RecyclerView pager, int[] images) {
        mImages = images;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        ImageView image = new ImageView(parent.getContext());
        // Each page fills the pager in both directions, so one picture takes a whole page.
        image.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT));
        // FIT_CENTER scales the whole picture into the page and keeps its aspect ratio.
        image.setScaleType(ImageView.ScaleType.FIT_CENTER);
        // ViewHolder is abstract, hence the empty anonymous subclass; the holder adds no fields.
        return new RecyclerView.ViewHolder(image) {
        };
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        ((ImageView) holder.itemView).setImageResource(mImages[position]);
    }

    @Override
    public int getItemCount() {
        return mImages.length;
    }
}
