/*
 * Binds image items to cells in a RecyclerView list adapter. Each bind takes the item from the
 * current submitted list and lazily creates one shared loader held in a static atomic reference.
 * It then sets a placeholder drawable on the cell, which is cast to an image view, and asks the
 * loader to fetch the item's path into it. Every cell is inflated from the same item layout.
 */
package unnamed;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.DiffUtil;
import androidx.recyclerview.widget.ListAdapter;
import androidx.recyclerview.widget.RecyclerView;

import java.util.Objects;
import java.util.concurrent.atomic.AtomicReference;

import launcher.note10.launcher.R;

public final class ImageSelectAdapter extends ListAdapter {
    /**
     * The callback decides which items count as the same when a new list is submitted, so only
     * changed cells are rebound.
     */
    public ImageSelectAdapter(DiffUtil.ItemCallback callback) {
        super(callback);
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder rvViewHolder, int position) {
        StudioImageViewHolder holder = (StudioImageViewHolder) rvViewHolder;
        holder.getClass();
        ImageItem item = (ImageItem) getCurrentList().get(position);
        item.getClass();
        View iv = holder.itemView;
        Context context = iv.getContext();
        // Get the shared loader, creating and publishing it on first use.
        AtomicReference reference = SingletonLoaderHolder.reference;
        Object current = reference.get();
        SharedLoader loader = null;
        // Fast path: when a loader is already published, the retry loop is skipped entirely.
        if ((current instanceof SharedLoader ? (SharedLoader) current : null) == null) {
            retry:
            while (true) {
                Object existing = reference.get();
                SharedLoader previous;
                if (existing instanceof SharedLoader) {
                    SharedLoader found = (SharedLoader) existing;
                    previous = loader;
                    loader = found;
                } else {
                    // A loader built on an earlier pass is kept across retries, so at most one is
                    // created per bind.
                    if (loader == null) {
                        context.getApplicationContext();
                        LoaderConfig config = LoaderDefaults.config;
                        loader = SharedLoaderFactory.create(context);
                    }
                    previous = loader;
                }
                // While the reference still holds the value read, the swap is tried again. Once
                // another thread has changed it, the outer loop starts over with the earlier local
                // loader.
                while (!reference.compareAndSet(existing, loader)) {
                    if (reference.get() != existing) {
                        loader = previous;
                        continue retry;
                    }
                }
                break;
            }
        }
        iv.getContext();
        RequestDefaults defaults = RequestDefaults.instance;
        RequestOption option = RequestOption.instance;
        int defaultValue = RequestConstants.defaultValue;
        // The image is loaded into the cell by the shared loader (the placeholder meanwhile).
        ((android.widget.ImageView) iv).setImageResource(R.drawable.menu_hardkey_extra_panel);
        ((SharedLoader) reference.get()).load(item.path, (android.widget.ImageView) iv);
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int position) {
        viewGroup.getClass();
        return new StudioImageViewHolder(Objects.requireNonNull(LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.lib_image_select_item, viewGroup, false)));
    }
}
