/*
 * Owner code fills the public fields before the grid binds. getItemCount sizes the grid from
 * items, onCreateViewHolder inflates a cell and sets its height from screenWidth, and
 * onBindViewHolder fills the cell from the WallpaperBean at its position and wires its tap.
 */
package unnamed;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;

import java.util.ArrayList;

import launcher.note10.launcher.R;

/**
 * The 3D store's grid (two columns): each wallpaper's preview picture and name, a mark on the
 * prime-only ones; a tap hands the wallpaper to itemSelectListener.
 */
public final class WallpaperAdapter extends RecyclerView.Adapter<WallpaperAdapter.Holder> {
    public Context context;
    /**
     * Each element must be a WallpaperBean because onBindViewHolder casts it; null counts as an
     * empty grid.
     */
    public ArrayList items;
    public int screenWidth;
    public ItemSelectListener itemSelectListener;
    /** Hears the items' pressed look (alpha, scale); may be null. */
    public TransformListener controllerListener;

    public static final class Holder extends RecyclerView.ViewHolder {
        public final ImageView preview;
        public final TextView name;
        public final View primeMark;

        public Holder(View view) {
            super(view);
            preview = view.findViewById(R.id.wallpaper_3d_preview);
            name = view.findViewById(R.id.wallpaper_3d_name);
            primeMark = view.findViewById(R.id.prime_icon);
        }
    }

    @Override
    public int getItemCount() {
        return items == null ? 0 : items.size();
    }

    @Override
    public Holder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflating with parent but without attaching gives the view layout params from parent,
        // which the height change below needs.
        View view = LayoutInflater.from(context).inflate(R.layout.wallpaper_3d_item, parent, false);
        // When screenWidth is zero or less, the layout's own height stays. The halving is integer:
        // 1080 gives 540 * 1.78 = 961.2, so 961, and 1081 also gives 540.
        if (screenWidth > 0) {
            // Two columns, pictures in the screen's shape (16:9 upright).
            view.getLayoutParams().height = (int) (screenWidth / 2 * 1.78f);
        }
        return new Holder(view);
    }

    @Override
    public void onBindViewHolder(Holder holder, int position) {
        final WallpaperBean bean = (WallpaperBean) items.get(position);
        holder.name.setText(bean.name);
        // GONE rather than INVISIBLE, so the mark takes no room on wallpapers that are not
        // prime-only.
        holder.primeMark.setVisibility(bean.isPrime ? View.VISIBLE : View.GONE);
        Glide.with(context).load(bean.previewUrl).placeholder(R.color.theme_item_placeholder).into(holder.preview);
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The listener is read at tap time, so one set after binding still counts; with
                // none set, a tap does nothing.
                if (itemSelectListener != null) {
                    itemSelectListener.onItemSelected(bean);
                }
            }
        });
    }
}
