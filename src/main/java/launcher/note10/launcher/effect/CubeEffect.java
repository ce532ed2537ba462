/*
 * Rotates each page about its vertical axis as the pager scrolls, giving a cube-like turn. For
 * every non-null page, the scroll progress is shaped, clamped to [-1, 1] and scaled to an angle.
 * The pivot is then moved just beyond the page's left or right edge, and the page is hidden once
 * the angle reaches the limit. The inward variant also sets a camera distance taken from
 * EffectManager.
 */
package launcher.note10.launcher.effect;

import android.os.Build;
import android.view.View;

import launcher.note10.launcher.PagedView;

/**
 * Page effect - Cube.
 *
 */
public final class CubeEffect implements IEffect {
    private final boolean mCubeIn;
    /**
     * Largest rotation in degrees; a page turned this far is made fully transparent.
     */
    private float maxRotation = 90f;

    public CubeEffect(boolean z) {
        this.mCubeIn = z;

        if (Build.VERSION.SDK_INT > Build.VERSION_CODES.P) {
            maxRotation = 89f;
        }
    }


    public final void screenScrolled(PagedView pagedView, int i) {
        for (int i2 = 0; i2 < pagedView.getChildCount(); i2++) {
            View pageAt = pagedView.getPageAt(i2);
            if (pageAt != null) {
                float scrollProgress = pagedView.getScrollProgress(i, i2, pageAt);
                // Squares the progress while keeping its sign, scaled by 1.1: progress 0.5 gives
                // 0.275 and 0.95 gives about 0.993. From about 0.954 upward the value passes 1 and
                // is clamped.
                float abs = Math.abs(1.1f * scrollProgress) * scrollProgress;
                if ((double) abs < -1.0d) {
                    abs = -1.0f;
                }
                if ((double) abs > 1.0d) {
                    abs = 1.0f;
                }
                float f = this.maxRotation * abs;
                if (!this.mCubeIn) {
                    f = -f;
                }
                if (this.mCubeIn) {
                   pageAt.setCameraDistance(pagedView.getDensity() * EffectManager.getInstance().getCameraDistance() * 3.0f);
                }
                // For negative progress the pivot sits 20 px left of the page, otherwise 20 px
                // right of its width (width minus -20).
                pageAt.setPivotX(scrollProgress < 0.0f ? -20.0f : ((float) pageAt.getMeasuredWidth()) - -20.0f);
                pageAt.setPivotY(((float) pageAt.getMeasuredHeight()) * 0.5f);
                if (Math.abs(f) >= this.maxRotation) {
                    pageAt.setAlpha(0.0f);
                }
                else {
                    pageAt.setAlpha(1.0f);
                }
                pageAt.setRotationY(f);
            }
        }
    }
}
