/*
 * Rotates each page of a PagedView in proportion to its scroll progress, with the direction set by
 * the up flag. TYPE_NORMAL turns pages in the screen plane around a pivot far above or below the
 * page and also shifts them sideways. Any other mode turns them about the vertical axis, with a
 * pivot that slides as progress changes.
 */
package launcher.note10.launcher.effect;

import android.view.View;

import launcher.note10.launcher.PagedView;

/**
 * Page transition effect that rotates pages while scrolling.
 *
 */
public final class RotateEffect implements IEffect{

    public static final int TYPE_NORMAL = 0;

    /**
     * Any value other than TYPE_NORMAL selects the rotationY branch.
     */
    public final int mode;

    private boolean mRotateUp;

    public RotateEffect(boolean up, int type) {
        mode = type;
        mRotateUp = up;
    }

    @Override
    public void screenScrolled(PagedView pagedView, int scroll) {
        switch (mode) {
            case TYPE_NORMAL: {
                for (int i = 0; i < pagedView.getChildCount(); i++) {
                    View v = pagedView.getPageAt(i);
                    if (v != null) {
                        float scrollProgress = pagedView.getScrollProgress(scroll, i, v);

                        float maxRotation = mRotateUp ? 12.5f : -12.5f;
                        float rotation = maxRotation * scrollProgress;

                        float transX = 0;
                        // Distance from the page edge to the pivot: half the width divided by
                        // tan(6.25°). That is about 4.57 page widths, so a full 12.5-degree turn
                        // sweeps close to one page width along the arc.
                        float pivot = v.getMeasuredWidth() * 0.5f / (float)Math.tan(Math.toRadians(12.5f * 0.5f));
                        transX = v.getMeasuredWidth() * scrollProgress;
                        v.setPivotX(0.5f * v.getMeasuredWidth());
                        // Up puts the pivot above the top edge; down puts it below the bottom
                        // edge.
                        v.setPivotY(mRotateUp ? -pivot : v.getMeasuredHeight() + pivot);
                        v.setRotation(rotation);
                        v.setTranslationX(transX);
                    }
                }
            }
            break;

            default: {
                for (int i = 0; i < pagedView.getChildCount(); ++i) {
                    View v = pagedView.getPageAt(i);
                    if (v != null) {
                        float scrollProgress = pagedView.getScrollProgress(scroll, i, v);
                        float maxRotation = mRotateUp ? 12.5f : -12.5f;
                        float rotation = maxRotation * scrollProgress;
                        // Example: progress 0 puts the pivot at the center, -1 at the left edge
                        // and 1 at the right edge.
                        float pivotX = v.getMeasuredWidth() * 0.5f * (1 + scrollProgress);
                        float pivotY = v.getMeasuredHeight() * 0.5f;

                        v.setPivotX(pivotX);
                        v.setPivotY(pivotY);
                        v.setRotationY(rotation);
                    }
                }
            }
            break;

        }
    }

}
