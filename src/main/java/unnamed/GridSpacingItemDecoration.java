/*
 * Item decoration that spaces RecyclerView cells in a grid. It works out each item's left and
 * right inset from its column so columns get equal gaps, and gives a full top gap only to the
 * first row.
 */
package unnamed;

import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

public final class GridSpacingItemDecoration extends RecyclerView.ItemDecoration {
    public final int spanCount;
    public final int spacing;

    public GridSpacingItemDecoration(int spanCount, int spacing) {
        this.spanCount = spanCount;
        this.spacing = spacing;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        super.getItemOffsets(outRect, view, parent, state);
        int position = parent.getChildAdapterPosition(view);
        // Views being removed or not yet bound have no adapter position; they keep the zero
        // offsets the base call set.
        if (position == RecyclerView.NO_POSITION) {
            return;
        }

        int column = position % spanCount;
        // In a staggered grid, items do not fill columns in position order, so the real span index
        // replaces position % spanCount.
        if (parent.getLayoutManager() instanceof StaggeredGridLayoutManager) {
            StaggeredGridLayoutManager.LayoutParams layoutParams = (StaggeredGridLayoutManager.LayoutParams) view.getLayoutParams();
            column = layoutParams.getSpanIndex();
        }

        // Example: width 1080, spanCount 3 and spacing 30 give itemWidth 350 and diffWidth 10, so
        // columns 0, 1 and 2 get left/right 30/0, 20/10 and 10/20.
        int itemWidth = (parent.getMeasuredWidth() - spacing) / spanCount;
        int diffWidth = parent.getMeasuredWidth() / spanCount - itemWidth;
        int left = spacing - diffWidth * column;
        // Rows after the first get half spacing on top, which adds to the half-spacing bottom of
        // the row above to make one full spacing gap.
        int top = position >= spanCount ? spacing / 2 : spacing;
        int right = spacing - left;
        int bottom = spacing / 2;

        outRect.set(left, top, right, bottom);
    }
}
