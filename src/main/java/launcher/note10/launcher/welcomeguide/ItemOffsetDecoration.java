/*
 * Pads each card in the horizontal theme list using gaps from ThemeShapePreDrawListener. Every
 * card gets the same top gap. Outer edges get the full side gap and inner edges a quarter of it,
 * so the first and last cards can sit centred.
 */
package launcher.note10.launcher.welcomeguide;

import android.graphics.Rect;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

final class ItemOffsetDecoration extends RecyclerView.ItemDecoration {

    /**
     * Used only to reach the owning view's item list for the last-position check.
     */
    final ThemeShapePreDrawListener listener;

    final int top;
    final int leftGap;

    public ItemOffsetDecoration(ThemeShapePreDrawListener themeShapePreDrawListener, int topGap,
                                int leftGap) {
        this.listener = themeShapePreDrawListener;
        this.top = topGap;
        this.leftGap = leftGap;
    }

    @Override
    public final void getItemOffsets(@NonNull Rect rect,
                                     @NonNull View view, @NonNull RecyclerView parent,
                                     @NonNull RecyclerView.State state) {
        super.getItemOffsets(rect, view, parent, state);
        int position = parent.getChildAdapterPosition(view);
        rect.top = top;
        // Example: leftGap 214 gives the first card 214 px on its left and 53 on its right. With a
        // single card this branch wins, so its right side gets only the quarter.
        if (position == 0) {
            rect.left = leftGap;
            rect.right = leftGap / 4;
        } else if (position == ThemeShapeSelectView.getItems(listener.owner).size() - 1) {
            rect.left = leftGap / 4;
            rect.right = leftGap;
        } else {
            rect.right = leftGap / 4;
            rect.left = rect.right;
        }
    }
}
