package unnamed;

import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;

/**
 * Even gaps around the cells of a grid of items (ShortcutBubbleRunnable 3): each column gets the
 * same share of the gap, the first row a gap above and the last row one below.
 */
public class GridItemDecoration extends RecyclerView.ItemDecoration {
    public final ArrayList items;
    public final GridLayoutManager layoutManager;

    public GridItemDecoration(ArrayList items, GridLayoutManager layoutManager) {
        this.items = items;
        this.layoutManager = layoutManager;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        int position = parent.getChildAdapterPosition(view);
        if (position == RecyclerView.NO_POSITION) {
            return;
        }
        int spanCount = Math.max(1, layoutManager.getSpanCount());
        int gap = Math.round(8 * view.getResources().getDisplayMetrics().density);
        int column = position % spanCount;
        outRect.left = gap - column * gap / spanCount;
        outRect.right = (column + 1) * gap / spanCount;
        if (position < spanCount) {
            outRect.top = gap;
        }
        int count = items.size();
        if (position >= count - (count % spanCount == 0 ? spanCount : count % spanCount)) {
            outRect.bottom = gap;
        } else {
            outRect.bottom = gap / 2;
        }
    }
}
