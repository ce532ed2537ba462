/*
 * Lays out a folder's app views across pages of CellLayout grids, and every page shares one grid
 * size chosen from the app count. arrangeChildren is the main path: it sizes the grid, clears
 * pages and adds or drops them, writes changed positions to the model, and places each view by
 * rank. placeView and getViewAtRank turn a rank into a page, column and row with the same
 * arithmetic, which realTimeReorder and findNearestRank rely on during a drag. setFolder must be
 * called before binding, since icon creation and database writes go through the folder.
 */
package launcher.note10.launcher.folder;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import java.util.ArrayList;
import java.util.List;

import launcher.note10.launcher.CellLayout;
import launcher.note10.launcher.DeviceProfile;
import launcher.note10.launcher.InvariantDeviceProfile;
import launcher.note10.launcher.LauncherAppState;
import launcher.note10.launcher.PagedView;
import launcher.note10.launcher.R;
import launcher.note10.launcher.ShortcutAndWidgetContainer;
import launcher.note10.launcher.ShortcutInfo;

/**
 * The pages of an open folder. Each page is a grid of apps; an app's rank is its place counted
 * page by page and, on a page, row by row.
 */
public class FolderPagedView extends PagedView {
    private final int mMaxCountX;
    private final int mMaxCountY;
    private final int mCellWidth;
    private final int mCellHeight;
    /**
     * The grid every page uses now; it is 1x1 until setupContentDimensions first runs.
     */
    private int mGridCountX = 1;
    private int mGridCountY = 1;
    private Folder mFolder;

    public FolderPagedView(Context context, AttributeSet attrs) {
        super(context, attrs);
        InvariantDeviceProfile inv = LauncherAppState.getInstance(context).getInvariantDeviceProfile();
        DeviceProfile grid = inv.getDeviceProfile(context);
        mMaxCountX = inv.numColumns;
        mMaxCountY = inv.numRows;
        mCellWidth = grid.cellWidthPx;
        mCellHeight = grid.cellHeightPx;
    }

    void setFolder(Folder folder) {
        mFolder = folder;
    }

    private int itemsPerPage() {
        return mGridCountX * mGridCountY;
    }

    /** The smallest grid, columns first, that holds count apps on one page, within the largest grid. */
    void setupContentDimensions(int count) {
        // With a 4x4 limit, 7 apps give ceil(sqrt 7) = 3 columns and ceil(7/3) = 3 rows. 20 apps
        // give 5 columns capped to 4 and 5 rows capped to 4, so the rest go to further pages. 0
        // apps still give 1x1.
        int x = Math.min(mMaxCountX, Math.max(1, (int) Math.ceil(Math.sqrt(count))));
        int y = Math.min(mMaxCountY, Math.max(1, (int) Math.ceil(count / (float) x)));
        // Existing pages are resized, and a relayout requested, only when the grid really changes.
        if (x != mGridCountX || y != mGridCountY) {
            mGridCountX = x;
            mGridCountY = y;
            for (int i = 0; i < getPageCount(); i++) {
                ((CellLayout) getPageAt(i)).setGridSize(x, y);
            }
            requestLayout();
        }
    }

    private CellLayout createPage() {
        CellLayout page = new CellLayout(getContext());
        page.setGridSize(mGridCountX, mGridCountY);
        page.setCellDimensions(mCellWidth, mCellHeight);
        page.setInvertIfRtl();
        addView(page, new PagedView.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        return page;
    }

    View createNewView(ShortcutInfo item) {
        View icon = mFolder.mLauncher.createShortcut(item);
        icon.setOnLongClickListener(mFolder.mLauncher);
        return icon;
    }

    public void bindItems(List<ShortcutInfo> items) {
        ArrayList<View> icons = new ArrayList<>();
        for (ShortcutInfo item : items) {
            icons.add(createNewView(item));
        }
        arrangeChildren(icons);
    }

    /** Puts the views at the ranks of their order and saves the apps whose place changed. */
    public void arrangeChildren(List<View> list) {
        setupContentDimensions(list.size());
        for (int i = 0; i < getPageCount(); i++) {
            ((CellLayout) getPageAt(i)).removeAllViewsOnPage();
        }
        int perPage = itemsPerPage();
        // Ceiling division with a floor of one page, so an empty folder keeps a page; 10 apps at 9
        // per page need 2 pages.
        int pages = Math.max(1, (list.size() + perPage - 1) / perPage);
        while (getPageCount() < pages) {
            createPage();
        }
        while (getPageCount() > pages) {
            removeViewAt(getPageCount() - 1);
        }
        for (int rank = 0; rank < list.size(); rank++) {
            View v = list.get(rank);
            ShortcutInfo info = (ShortcutInfo) v.getTag();
            // Column and row within the page: rank 5 in a 3x3 grid is column 2, row 1.
            int x = (rank % perPage) % mGridCountX;
            int y = (rank % perPage) / mGridCountX;
            // Writes to the database only when the stored rank, cell or container differs, so a
            // rearrange that moves nothing saves nothing.
            if (info.rank != rank || info.cellX != x || info.cellY != y || info.container != mFolder.mInfo.id) {
                info.rank = rank;
                mFolder.mLauncher.getModelWriter().moveItemInDatabase(info, mFolder.mInfo.id, 0, x, y);
            }
            placeView(v, rank);
        }
        if (getCurrentPage() >= pages) {
            setCurrentPage(pages - 1);
        }
    }

    private void placeView(View v, int rank) {
        int perPage = itemsPerPage();
        int page = rank / perPage;
        // Pages are created on demand, so a rank past the last page still gets a place.
        while (getPageCount() <= page) {
            createPage();
        }
        CellLayout.LayoutParams lp = new CellLayout.LayoutParams((rank % perPage) % mGridCountX,
                (rank % perPage) / mGridCountX, 1, 1);
        ((CellLayout) getPageAt(page)).addViewToCellLayout(v, -1, (int) ((ShortcutInfo) v.getTag()).id, lp, true);
    }

    View getViewAtRank(int rank) {
        int perPage = itemsPerPage();
        int page = rank / perPage;
        // Negative ranks and ranks beyond the last page give null instead of reaching a page that
        // is not there.
        if (rank < 0 || page >= getPageCount()) {
            return null;
        }
        return ((CellLayout) getPageAt(page)).getChildAt((rank % perPage) % mGridCountX, (rank % perPage) / mGridCountX);
    }

    /**
     * The app views move one place each toward the empty place, from the one next to it up to
     * the target, which is then the empty place.
     */
    public void realTimeReorder(int empty, int target) {
        int step = empty < target ? 1 : -1;
        // With empty 2 and target 5, ranks 3, 4 and 5 move back to 2, 3 and 4, leaving 5 free;
        // with empty 5 and target 2, ranks 4, 3 and 2 move forward. Working outward from the empty
        // place means each view lands in the cell just freed. Nothing moves when empty equals
        // target.
        for (int rank = empty + step; empty != target && rank != target + step; rank += step) {
            View v = getViewAtRank(rank);
            if (v != null) {
                ((CellLayout) v.getParent().getParent()).removeView(v);
                placeView(v, rank - step);
            }
        }
    }

    /** The rank of the cell of the current page under (x, y), at most one past the last app. */
    int findNearestRank(float x, float y) {
        // Both cells are clamped to the grid, so a point in the padding or past the edge still
        // maps to a cell.
        int cellX = Math.max(0, Math.min(mGridCountX - 1, (int) ((x - getPaddingLeft()) / mCellWidth)));
        int cellY = Math.max(0, Math.min(mGridCountY - 1, (int) ((y - getPaddingTop()) / mCellHeight)));
        // With a 3x3 grid, 96 px cells, no padding and the point (200, 50) on page 1, this gives
        // column 2, row 0 and rank 9 + 2 = 11; with 10 apps the result becomes 10, the place after
        // the last app.
        int rank = getNextPage() * itemsPerPage() + cellY * mGridCountX + cellX;
        return Math.min(rank, getItemCount());
    }

    public int getItemCount() {
        int count = 0;
        for (int i = 0; i < getPageCount(); i++) {
            count += ((CellLayout) getPageAt(i)).getShortcutsAndWidgets().getChildCount();
        }
        return count;
    }

    /** The app views page by page, row by row. */
    public ArrayList<View> getItemsInReadingOrder() {
        ArrayList<View> result = new ArrayList<>();
        for (int i = 0; i < getPageCount(); i++) {
            CellLayout page = (CellLayout) getPageAt(i);
            for (int y = 0; y < mGridCountY; y++) {
                for (int x = 0; x < mGridCountX; x++) {
                    // Visiting cells row by row yields the views in rank order, because
                    // arrangeChildren fills each page the same way.
                    View v = page.getChildAt(x, y);
                    if (v != null) {
                        result.add(v);
                    }
                }
            }
        }
        return result;
    }

    View getViewForInfo(ShortcutInfo info) {
        for (View v : getItemsInReadingOrder()) {
            if (v.getTag() == info) {
                return v;
            }
        }
        return null;
    }

    View getLastItem() {
        ArrayList<View> items = getItemsInReadingOrder();
        return items.isEmpty() ? null : items.get(items.size() - 1);
    }

    public String getAccessibilityDescription() {
        return getContext().getString(R.string.folder_opened, mGridCountX, mGridCountY);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int width = getPaddingLeft() + getPaddingRight() + mGridCountX * mCellWidth;
        int height = getPaddingTop() + getPaddingBottom() + mGridCountY * mCellHeight;
        // Forces the size to exactly the grid plus padding and ignores the parent's specs: 3
        // columns of 96 px with 8 px padding on each side give 304 px.
        super.onMeasure(MeasureSpec.makeMeasureSpec(width, MeasureSpec.EXACTLY),
                MeasureSpec.makeMeasureSpec(height, MeasureSpec.EXACTLY));
    }
}
