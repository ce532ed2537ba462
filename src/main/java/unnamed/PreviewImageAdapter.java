/*
 * Supplies a RecyclerView with a theme's preview images, loading each path or URL into an
 * ImageView through Glide at high priority. The constructor takes previewImages when
 * ScreenMetrics.isNotEmpty accepts them, otherwise defaultImages. With no images the adapter still
 * shows one item, filled from the theme's drawable icon. The RecyclerView saved on attach is
 * measured during binding, so it must be attached before binding.
 */
package unnamed;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.Priority;
import com.welrovan.theme.store.ThemeDownloadActivity;

import java.util.ArrayList;

import launcher.note10.launcher.R;

public final class PreviewImageAdapter extends RecyclerView.Adapter {
    public final ThemeDownloadActivity activity;
    public final ArrayList images = new ArrayList<>();
    public int itemHeight;
    public int itemWidth;
    public RecyclerView recyclerView;
    public final ThemeData theme;

    public PreviewImageAdapter(ThemeDownloadActivity activity, ThemeData theme) {
        this.activity = activity;
        this.theme = theme;
        if (ScreenMetrics.isNotEmpty(theme.previewImages)) {
            this.images.addAll(theme.previewImages);
        } else {
            this.images.addAll(theme.defaultImages);
        }
        // With three or more images the first is dropped, so five entries show four; one or two
        // are kept whole.
        if (this.images.size() >= 3) {
            this.images.remove(0);
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(activity).inflate(R.layout.item_image_view, parent, false);
        PreviewViewHolder viewHolder = new PreviewViewHolder(view);
        viewHolder.image = (ImageView) view.findViewById(R.id.detail_icon_iv);
        return viewHolder;
    }

    @Override
    public void onAttachedToRecyclerView(RecyclerView recyclerView) {
        super.onAttachedToRecyclerView(recyclerView);
        this.recyclerView = recyclerView;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        PreviewViewHolder viewHolder = (PreviewViewHolder) holder;

        if (itemWidth > 0) {
            int parentWidth = recyclerView.getMeasuredWidth();
            int height = recyclerView.getMeasuredHeight();
            // When itemWidth is set, padding centers the image. A 1080 px wide list with itemWidth
            // 800 gets 140 px on each side, and a list narrower than the item gets 0.
            int paddingH = Math.max(0, parentWidth - itemWidth) / 2;
            int paddingV = Math.max(0, height - itemHeight) / 2;
            viewHolder.itemView.setPadding(paddingH, paddingV, paddingH, paddingV);
        }

        ImageView image = viewHolder.image;
        Context context = image.getContext();
        ArrayList imagePath = images;
        // An empty list falls back to the icon. getIdentifier returns 0 for an unknown name, and
        // then nothing is loaded.
        if (!imagePath.isEmpty()) {
            Glide.with(image.getContext()).load((String) imagePath.get(position)).priority(Priority.HIGH).into(image);
        } else {
            ThemeData themeData = theme;
            if (!TextUtils.isEmpty(themeData.iconName)) {
                int imageRes = image.getResources().getIdentifier(themeData.iconName, "drawable", context.getPackageName());
                if (imageRes != 0) {
                    Glide.with(context).load(imageRes).into(image);
                }
            }
        }
    }

    @Override
    public int getItemCount() {
        ArrayList images2 = images;
        // Returning 1 for an empty list gives the icon fallback its single row at position 0.
        if (ScreenMetrics.isNotEmpty(images2)) {
            return images2.size();
        }
        return 1;
    }
}
