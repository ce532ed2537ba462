/*
 * Tilts pages around the scroll position and drives the page background alpha of CellLayout
 * children. It does nothing unless the viewport width is nonzero and the scroll value differs from
 * the last one stored in mScreenScoll, so repeated calls with the same value have no effect. It
 * works from raw scrollX and page offsets (index times viewport width) rather than scroll
 * progress. When scrollX lands exactly on a page boundary, it clears every rotation and sets
 * backgrounds depending on whether the view sits near an end of the workspace. allDegree is
 * static, so all instances share it.
 */
package launcher.note10.launcher.effect;

import android.view.View;

import launcher.note10.launcher.CellLayout;
import launcher.note10.launcher.PagedView;

/**
 * Page effect - TouchWiz.
 *
 */
@SuppressWarnings("EmptyMethod")
public final class TouchWizEffect implements IEffect {

    private int mScreenScoll;
    private static float allDegree = 480.0f;

    public final void screenScrolled(PagedView viewGroup, int i) {
        int width = viewGroup.getViewportWidth();
        if (width != 0) {
            if (mScreenScoll != i) {
                mScreenScoll = i;
                // allDegree is 8/9 of the viewport width; a width of 1080 px gives 960.
                allDegree = (float) (width * 8 / 9.0);
                int scrollX = viewGroup.getScrollX();
                for (int i2 = 0; i2 < viewGroup.getChildCount(); i2++) {
                    int i3 = width * i2;
                    // Only pages whose left offset lies within one viewport width either side of
                    // scrollX are tilted.
                    if (i3 <= width + scrollX && i3 + width >= scrollX) {
                        View childAt = viewGroup.getChildAt(i2);
                        // The angle grows 10 degrees per allDegree pixels of distance: with
                        // allDegree 960, a page 480 px right of scrollX gets f = 5 and is rotated
                        // -5 degrees.
                        float f = (-((float) (scrollX - i3)) / allDegree) * 10.0f;
                        if (!(f > 90.0f || f < -90.0f)) {
                            childAt.setRotationY(-f);
                            try {
                                // Background alpha is the square root of |f|/10, reduced by 1
                                // above 1, with a floor of 0.3: f=5 gives about 0.71, and f=0.5
                                // gives sqrt(0.05), so 0.3. A child that is not a CellLayout
                                // throws inside the try after its rotation is already set.
                                float abs = Math.abs(f) / 10.0f;
                                if (((double) abs) > 1.0d) {
                                    abs = (float) (((double) abs) - 1.0d);
                                }
                                ((CellLayout) childAt).setBackgroundAlpha(Math.max((float) Math.sqrt((double) abs), 0.3f));
                            } catch (Exception e) {

                            }
                        }
                    }
                }
                int i4 = i;
                // The view counts as at an edge when the scroll value is at most half a width and
                // the current page is 0 or 1. It also counts as at an edge when the value is at
                // least childCount*width minus half a width and the current page is one of the
                // last two.
                if (scrollX % width == 0) {
                    // at either edge of the workspace no page background is shown
                    boolean z = false;
                    if (((double) i4) - (((double) width) / 2.0d) <= 0.0d
                            && (viewGroup.getCurrentPage() == 0 || viewGroup.getCurrentPage() == 1)) {
                        z = true;
                    }
                    if (((double) i4) - (((double) (viewGroup.getChildCount() * width)) - (((double) width) / 2.0d)) >= 0.0d
                            && (viewGroup.getCurrentPage() == viewGroup.getChildCount() - 1 || viewGroup.getCurrentPage() == viewGroup.getChildCount() - 2)) {
                        z = true;
                    }
                    boolean z2 = !z;
                    for (int i5 = 0; i5 < viewGroup.getChildCount(); i5++) {
                        View childAt2 = viewGroup.getChildAt(i5);
                        childAt2.setRotationY(0.0f);
                        try {
                            if (z2) {
                                // Away from the edges, only the current page and its neighbours
                                // fade their background out; the others drop it at once.
                                if (i5 != viewGroup.getCurrentPage() && i5 != viewGroup.getCurrentPage() - 1 && i5 != viewGroup.getCurrentPage() + 1) {
                                    ((CellLayout) childAt2).setBackgroundAlpha(0.0f);
                                }
                                else {
                                    ((CellLayout) childAt2).setBackgroundAlphaWithAnim();
                                }
                            }
                            else {
                                ((CellLayout) childAt2).setBackgroundAlpha(0.0f);
                            }
                        } catch (Exception e2) {

                        }
                    }
                }
            }
        }
    }
}
