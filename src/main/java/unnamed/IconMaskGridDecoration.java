/*
 * Spaces a four-column grid of mask items. Each item is sized to 73% of a quarter of the list's
 * content width, and each item's left inset is derived from the parent's leftover width.
 */
package unnamed;

import android.graphics.Rect;
import android.util.DisplayMetrics;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public final class IconMaskGridDecoration extends RecyclerView.ItemDecoration {
    public final IconMaskPageAdapter adapterHolder;
    public final DisplayMetrics metrics;

    public IconMaskGridDecoration(IconMaskPageAdapter pageListener, DisplayMetrics displayMetrics) {
        this.adapterHolder = pageListener;
        this.metrics = displayMetrics;
    }

    @Override
    public final void getItemOffsets(Rect rect, View view, RecyclerView parent, RecyclerView.State state) {
        super.getItemOffsets(rect, view, parent, state);

        int widthPixels = metrics.widthPixels;

        IconMaskSectionPresenter presenter = adapterHolder.presenter;

        // Example: width 1080 with paddings of 40 and 40 gives 1000/4 = 250 (integer division),
        // times 0.73 is 182.5, truncated to 182.
        int itemWidth = (int) (((widthPixels - presenter.listView.getPaddingLeft() - presenter.listView.getPaddingRight()) / 4) * 0.73f);


        // With a parent width of 1000, the leftover is 272, spacing is 54 and the per-position
        // step is 68. Left insets for positions 0 to 3 are 54, 40, 26 and 12, and the right inset
        // is always 0.
        int spacing = (parent.getMeasuredWidth() - (itemWidth * 4)) / 5;
        int itemPosition = (parent.getMeasuredWidth() - (itemWidth * 4)) / 4;

        int view_position = parent.getChildAdapterPosition(view);
        rect.left = ((view_position + 1) * spacing) - (view_position * itemPosition);
        rect.right = 0;
    }
}
