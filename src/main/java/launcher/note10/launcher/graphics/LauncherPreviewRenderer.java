/*
 * Builds a detached view tree that pictures the launcher, then measures and lays it out at the
 * display's size so it can be drawn without a window. getRenderedView sets the wallpaper as the
 * root's background and stacks a workspace grid (four fifths of the height) above a dock grid (the
 * last fifth). It fills both with one view per item, each made by cell(). Only the lowest-numbered
 * workspace screen is shown, while every dock item is placed.
 */
package launcher.note10.launcher.graphics;

import android.app.WallpaperColors;
import android.app.WallpaperManager;
import android.content.Context;
import android.content.ContextWrapper;
import android.graphics.Bitmap;
import android.util.ArrayMap;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.GridLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import launcher.note10.launcher.InvariantDeviceProfile;
import launcher.note10.launcher.ItemInfo;
import launcher.note10.launcher.ItemInfoWithIcon;
import launcher.note10.launcher.model.BgDataModel;

/**
 * Draws a still picture of the launcher for a preview: the wallpaper, the workspace grid of the
 * loaded items (their icons and titles at their cells) and the dock row below it.
 */
public class LauncherPreviewRenderer {
    /** The context a preview is drawn in (its own resources and theme). */
    public static class PreviewContext extends ContextWrapper {
        /**
         * Adds nothing to ContextWrapper, so every call reaches base.
         */
        public PreviewContext(Context base) {
            super(base);
        }
    }

    private final Context mContext;
    private final InvariantDeviceProfile mIdp;
    /**
     * Read only when the wallpaper drawable can't be loaded; it may be null, and then a dark grey
     * is used.
     */
    private final WallpaperColors mWallpaperColors;

    public LauncherPreviewRenderer(Context context, InvariantDeviceProfile idp, WallpaperColors wallpaperColors) {
        mContext = context;
        mIdp = idp;
        mWallpaperColors = wallpaperColors;
    }

    /** The launcher as it would show dataModel's items, measured and laid out at screen size. */
    public View getRenderedView(BgDataModel dataModel, ArrayMap widgetProviders) {
        DisplayMetrics metrics = mContext.getResources().getDisplayMetrics();
        FrameLayout root = new FrameLayout(mContext);
        try {
            // A RuntimeException here, such as a SecurityException from WallpaperManager, switches
            // to a flat colour instead of failing the whole preview.
            root.setBackground(WallpaperManager.getInstance(mContext).getDrawable());
        } catch (RuntimeException e) {
            root.setBackgroundColor(mWallpaperColors != null ? mWallpaperColors.getPrimaryColor().toArgb() : 0xFF303030);
        }
        LinearLayout column = new LinearLayout(mContext);
        column.setOrientation(LinearLayout.VERTICAL);
        GridLayout workspace = new GridLayout(mContext);
        workspace.setColumnCount(mIdp.numColumns);
        workspace.setRowCount(mIdp.numRows);
        GridLayout dock = new GridLayout(mContext);
        dock.setColumnCount(mIdp.numHotseatIcons);
        // Cells split the width by columns and four fifths of the height by rows: on a 1080x2340
        // screen with 5 columns and 6 rows, 1080/5 = 216 and 2340*4/5/6 = 312. Dock cells reuse
        // both sizes, and zero columns or rows would divide by zero.
        int cellWidth = metrics.widthPixels / mIdp.numColumns;
        int cellHeight = metrics.heightPixels * 4 / 5 / mIdp.numRows;
        // The lowest screen id among non-dock items is the screen shown; with no such item it
        // stays Long.MAX_VALUE and only the dock gets views.
        long firstScreen = Long.MAX_VALUE;
        for (ItemInfo item : dataModel.workspaceItems) {
            if (item.container != ItemInfo.CONTAINER_HOTSEAT) {
                firstScreen = Math.min(firstScreen, item.screenId);
            }
        }
        for (ItemInfo item : dataModel.workspaceItems) {
            boolean inDock = item.container == ItemInfo.CONTAINER_HOTSEAT;
            if (!inDock && item.screenId != firstScreen) {
                continue;
            }
            GridLayout parent = inDock ? dock : workspace;
            // Cell positions are clamped into the grid, so cellX 7 with 5 columns lands in column
            // 4 instead of past the set column count.
            int x = Math.max(0, Math.min(item.cellX, parent.getColumnCount() - 1));
            // Every dock item goes in row 0; its cellY is not read.
            int y = inDock ? 0 : Math.max(0, Math.min(item.cellY, mIdp.numRows - 1));
            GridLayout.LayoutParams params = new GridLayout.LayoutParams(GridLayout.spec(y), GridLayout.spec(x));
            params.width = cellWidth;
            params.height = cellHeight;
            parent.addView(cell(item, !inDock), params);
        }
        column.addView(workspace, new LinearLayout.LayoutParams(metrics.widthPixels, metrics.heightPixels * 4 / 5));
        column.addView(dock, new LinearLayout.LayoutParams(metrics.widthPixels, metrics.heightPixels / 5));
        root.addView(column);
        // Exact measure specs at screen size, followed by layout, give every view its size and
        // position; nothing else measures this detached tree, so without these calls it would draw
        // at zero size.
        root.measure(View.MeasureSpec.makeMeasureSpec(metrics.widthPixels, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(metrics.heightPixels, View.MeasureSpec.EXACTLY));
        root.layout(0, 0, metrics.widthPixels, metrics.heightPixels);
        return root;
    }

    private View cell(ItemInfo item, boolean withTitle) {
        LinearLayout cell = new LinearLayout(mContext);
        cell.setOrientation(LinearLayout.VERTICAL);
        cell.setGravity(Gravity.CENTER);
        ImageView icon = new ImageView(mContext);
        Bitmap bitmap = item instanceof ItemInfoWithIcon ? ((ItemInfoWithIcon) item).iconBitmap : null;
        icon.setImageBitmap(bitmap);
        // Icons are 48 dp, so at density 2.75 they are 132 px. An item that isn't an
        // ItemInfoWithIcon gets a null bitmap and a blank icon; titles go only on workspace cells
        // with a title.
        int size = (int) (48 * mContext.getResources().getDisplayMetrics().density);
        cell.addView(icon, new LinearLayout.LayoutParams(size, size));
        if (withTitle && item.title != null) {
            TextView title = new TextView(mContext);
            title.setText(item.title);
            title.setTextColor(0xFFFFFFFF);
            title.setMaxLines(1);
            cell.addView(title);
        }
        return cell;
    }
}
