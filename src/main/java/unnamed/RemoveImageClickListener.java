/*
 * Takes one image out of the picker's selection and redraws the preview strip without it.
 */
package unnamed;

import android.view.View;

import com.gallery.imageselector.entry.Image;

/** Takes an image out of the picks (its cell in the picker's strip). */
public final class RemoveImageClickListener implements View.OnClickListener {
    public final ImagePreviewAdapter adapter;
    public final int position;
    public final Image image;

    public RemoveImageClickListener(ImagePreviewAdapter adapter, int position, Image image) {
        this.adapter = adapter;
        this.position = position;
        this.image = image;
    }

    @Override
    public void onClick(View view) {
        // The removal goes through the grid adapter of the adapter's activity, and the whole strip
        // is then redrawn.
        ImageGridAdapter.removeSelected(adapter.activity.imageAdapter, image);
        adapter.notifyDataSetChanged();
    }
}
