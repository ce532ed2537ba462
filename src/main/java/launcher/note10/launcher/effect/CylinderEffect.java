/*
 * Gives each page of a PagedView a Y-axis rotation in proportion to its scroll progress, up to
 * 12.5 degrees. The pivot slides across the page with progress, and mCylinderIn picks the rotation
 * direction.
 */
package launcher.note10.launcher.effect;

import android.view.View;

import launcher.note10.launcher.PagedView;

public final class CylinderEffect implements IEffect {
    private final boolean mCylinderIn;

    public CylinderEffect(boolean cylinderIn) {
        this.mCylinderIn = cylinderIn;
    }

    @Override // launcher.note10.launcher.effect.IEffect
    public final void screenScrolled(PagedView pagedView, int scrollX) {
        int count = pagedView.getChildCount();
        for (int i = 0; i < count; i++) {
            View page = pagedView.getPageAt(i);
            if (page != null) {
                float progress = pagedView.getScrollProgress(scrollX, i, page);
                // The sign flips the rotation direction. Progress 1 gives 12.5 degrees when
                // mCylinderIn is true and -12.5 degrees when it is false.
                float rotateRange = this.mCylinderIn ? 12.5f : -12.5f;
                // The pivot moves from the left edge at progress -1 to the right edge at progress
                // 1. For a 1000-pixel page, progress 0 puts it at 500.
                page.setPivotX(0.5f * (progress + 1.0f) * page.getMeasuredWidth());
                page.setPivotY(page.getMeasuredHeight() * 0.5f);
                page.setRotationY(rotateRange * progress);
            }
        }
    }
}
