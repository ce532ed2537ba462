/*
 * Fills the dock preview grid with one cell per entry in the icon map, where position i shows the
 * drawable stored under key i. Positions the folder map marks true show the drawable as the
 * background of an ImageView, with the cell's top margin set to 0dp. All other positions show it
 * as the top compound drawable of a TextView. The folder map starts empty, so every cell is a text
 * icon until setFolders supplies a map.
 */
package launcher.note10.launcher.setting.dock;

import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import java.util.HashMap;
import java.util.Map;

import launcher.note10.launcher.R;
import launcher.note10.launcher.Utilities;

public final class DockPreviewAdapter extends RecyclerView.Adapter<DockPreviewAdapter.DockPreviewHolder> {

    private final DockBgSettingActivity mContext;

    /**
     * Keys are expected to be the positions 0 to size-1, because onBindViewHolder looks up
     * drawables by adapter position.
     */
    private final Map<Integer, Drawable> mIcons;

    private Map<Integer, Boolean> mDockFolders = new HashMap<>();

    public DockPreviewAdapter(DockBgSettingActivity context, Map<Integer, Drawable> icons) {
        mContext = context;
        mIcons = icons;
    }

    @Override
    public final int getItemCount() {
        return mIcons.size();
    }

    @Override
    public final void onBindViewHolder(DockPreviewHolder holder, int i) {
        DockPreviewHolder dockPreViewHolder = holder;
        // A position counts as a folder only if its key is present and its value is true. Absent
        // keys and false values both take the text-icon branch.
        if (mDockFolders.containsKey(i) && mDockFolders.get(i).booleanValue()) {
            GridLayoutManager.LayoutParams params = (GridLayoutManager.LayoutParams) DockPreviewHolder.getPreviewContent(
                    dockPreViewHolder).getLayoutParams();
            params.topMargin = Utilities.pxFromDp(0.0f, mContext.getResources().getDisplayMetrics());
            DockPreviewHolder.getPreviewContent(dockPreViewHolder).setLayoutParams(params);
            DockPreviewHolder.getPreviewIcon(dockPreViewHolder).setBackgroundDrawable(mIcons.get(i));
        } else {
            // setCompoundDrawables uses the bounds the drawable already has, not its intrinsic
            // size.
            DockPreviewHolder.getPreviewTextIcon(dockPreViewHolder).setCompoundDrawables(null, mIcons.get(i), null, null);
        }
    }

    @Override
    public final DockPreviewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        return new DockPreviewHolder(this,
                LayoutInflater.from(mContext).inflate(R.layout.dock_preview_item, viewGroup, false));
    }

    public final void setFolders(Map<Integer, Boolean> map) {
        mDockFolders = map;
    }

    static final class DockPreviewHolder extends RecyclerView.ViewHolder {

        public static FrameLayout getPreviewContent(DockPreviewHolder holder) {
            return holder.mPreviewContent;
        }

        public static ImageView getPreviewIcon(DockPreviewHolder holder) {
            return holder.mPreviewIcon;
        }

        public static TextView getPreviewTextIcon(DockPreviewHolder holder) {
            return holder.mPreviewTextIcon;
        }

        private final ImageView mPreviewIcon;

        private final FrameLayout mPreviewContent;

        private final TextView mPreviewTextIcon;

        public DockPreviewHolder(DockPreviewAdapter adapter, View view) {
            super(view);
            mPreviewTextIcon = view.findViewById(R.id.dock_preview_text_icon);
            mPreviewIcon = view.findViewById(R.id.dock_preview_icon);
            mPreviewContent = view.findViewById(R.id.dock_preview_item_content);
            // With exactly seven dock icons, both icon views are scaled to 80%. Any other count
            // keeps them at full size.
            if (DockPreviewAdapter.getIcons(adapter).size() == 7) {
                mPreviewTextIcon.setScaleX(0.8f);
                mPreviewTextIcon.setScaleY(0.8f);
                mPreviewIcon.setScaleX(0.8f);
                mPreviewIcon.setScaleY(0.8f);
            }
        }
    }

    /**
     * Static accessor the holder constructor uses to read the number of icons.
     */
    public static Map getIcons(DockPreviewAdapter adapter) {
        return adapter.mIcons;
    }
}
