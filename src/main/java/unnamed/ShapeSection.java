/*
 * Section of icon backs shown as a horizontal grid. createSectionView inflates the view, attaches
 * an adapter over options and starts loading; onOptionsLoaded refreshes the tiles. A tile tap goes
 * through optionListener to select, which keeps the tapped back as the single pick, previews it
 * and redraws the grid.
 */
package unnamed;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.LifecycleOwner;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.android.customization.model.iconback.IconBackOption;
import com.android.wallpaper.picker.SectionView;
import com.lib.request.Request;

import java.util.ArrayList;

import launcher.note10.launcher.R;

/**
 * The shape section: the icon backs (displayRows rows of tiles). A tap picks one and previews it
 * (icon_back_name_preview); the fragment's Apply writes selectedOptions for good.
 */
public final class ShapeSection extends IconBackHost {
    public ArrayList options;
    public int displayRows = 2;
    public FragmentActivity activity;
    public Context appContext;
    public WallpaperViewModel wallpaperViewModel;
    public IconPackViewModel iconPackViewModel;
    public LifecycleOwner lifecycleOwner;
    public ShapeOptionListener optionListener;
    public RecyclerView listView;

    @Override
    public SectionView createSectionView(Context context) {
        // The base class's list and this one are the same object, so options loaded into one are
        // what the adapter counts.
        mOptions = options;
        sectionView = (SectionView) LayoutInflater.from(context).inflate(R.layout.icon_back_section_view, null);
        view = sectionView;
        listView = sectionView.findViewById(R.id.icon_back_rv);
        // With a horizontal grid the span count is the number of rows; a displayRows of 0 or less
        // becomes 1 row.
        listView.setLayoutManager(new GridLayoutManager(context, Math.max(1, displayRows), GridLayoutManager.HORIZONTAL, false));
        listView.setAdapter(new OptionAdapter());
        // Loading starts only after the adapter is attached, so onOptionsLoaded always has an
        // adapter to notify.
        loadOptions(context);
        return sectionView;
    }

    @Override
    public void onOptionsLoaded() {
        listView.getAdapter().notifyDataSetChanged();
    }

    /** A tap on a back: it becomes the pick and is previewed. */
    public void select(IconBackOption picked) {
        // Clearing before adding keeps at most one pick in selectedOptions, even when the same
        // back is tapped twice.
        selectedOptions.clear();
        selectedOptions.add(picked);
        option = picked;
        refresh(this);
        // Every tile is rebound so the old pick loses its selected look and the new one gains it.
        listView.getAdapter().notifyDataSetChanged();
    }

    final class OptionAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            View item = LayoutInflater.from(parent.getContext()).inflate(R.layout.icon_mask_layout_item, parent, false);
            return new RecyclerView.ViewHolder(item) {
            };
        }

        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
            IconBackOption back = (IconBackOption) options.get(position);
            ImageView image = holder.itemView.findViewById(R.id.image_view);
            // A back with an empty data array gets no image request.
            if (back.iconMarkBean.data.length > 0) {
                Request.Companion.loadImage(appContext, image, back.iconMarkBean.data[0], back.iconMarkBean.previewUrl, R.drawable.ic_place_hold, null);
            }
            // The selected look follows membership in selectedOptions, which goes by the options'
            // equals.
            holder.itemView.setSelected(selectedOptions.contains(back));
            holder.itemView.setOnClickListener(v -> optionListener.onOptionClick(back));
        }

        @Override
        public int getItemCount() {
            return options.size();
        }
    }
}
