/*
 * Binds a list of ThemeData into a RecyclerView grid, inflating theme_list_item for each row and
 * showing the theme's name, a preview and, when applied, the applied mark. The subclass supplies
 * package previews through getBitmapByPkg$1, which is consulted only for themes without a zip
 * address. Otherwise Glide loads the preview address over the placeholder, and with neither the
 * placeholder alone is shown. The adapter builds mItemDecoration but never attaches it; the host
 * must add it to its RecyclerView.
 */
package unnamed;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Rect;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;

import java.util.ArrayList;

import launcher.note10.launcher.R;

/**
 * A grid of themes (theme_list_item rows): name, preview and the applied mark. The preview is
 * the theme package's own picture (getBitmapByPkg$1), else its preview address, else a
 * placeholder.
 */
public abstract class BaseThemeListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    public final Context mContext;
    public final ArrayList mThemeDataList;
    public final PlaceholderDrawable mPlaceholder;
    /** Leaves a gap around each theme of the grid. */
    public final RecyclerView.ItemDecoration mItemDecoration;

    public BaseThemeListAdapter(Context context, ArrayList list) {
        mContext = context;
        // The list is kept by reference, not copied, so changes the caller makes to it show up
        // once the adapter is notified.
        mThemeDataList = list;
        mPlaceholder = new PlaceholderDrawable(context);
        final int gap = context.getResources().getDimensionPixelSize(R.dimen.lib_theme_item_space_padding);
        mItemDecoration = new RecyclerView.ItemDecoration() {
            @Override
            public void getItemOffsets(@NonNull Rect rect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
                // Half the gap on every side: with a gap of 16 px each item gets 8 px, so two
                // neighbours sit 16 px apart and the grid edge keeps 8 px.
                rect.set(gap / 2, gap / 2, gap / 2, gap / 2);
            }
        };
    }

    /** The preview picture of a theme package; null when it has none. */
    public abstract Bitmap getBitmapByPkg$1(String packageName);

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new RecyclerView.ViewHolder(LayoutInflater.from(mContext).inflate(R.layout.theme_list_item, parent, false)) {
        };
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        ThemeData theme = (ThemeData) mThemeDataList.get(position);
        View view = holder.itemView;
        ((TextView) view.findViewById(R.id.theme_name)).setText(theme.themeName);
        ImageView image = view.findViewById(R.id.image_view);
        image.setScaleType(ImageView.ScaleType.CENTER_CROP);
        // A theme with a zip address skips the package lookup, so preview stays null and the
        // address or placeholder is used.
        Bitmap preview = TextUtils.isEmpty(theme.zipUrl) ? getBitmapByPkg$1(theme.packageName) : null;
        // Cancels any Glide load still pending for this recycled view, so a late result for an
        // earlier position cannot replace the picture set below.
        Glide.with(mContext).clear(image);
        if (preview != null) {
            image.setImageBitmap(preview);
        } else if (!TextUtils.isEmpty(theme.previewUrl)) {
            Glide.with(mContext).load(theme.previewUrl).placeholder(mPlaceholder).into(image);
        } else {
            image.setImageDrawable(mPlaceholder);
        }
        ImageView applied = view.findViewById(R.id.apply_icon);
        applied.setVisibility(theme.isApplied ? View.VISIBLE : View.GONE);
        // The new and hot marks are always hidden here.
        view.findViewById(R.id.new_icon).setVisibility(View.GONE);
        view.findViewById(R.id.hot_icon).setVisibility(View.GONE);
    }

    /** Lets the previews go once the grid is gone. */
    public void recycle() {
    }
}
