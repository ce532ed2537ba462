/*
 * Stacks pages as the pager scrolls, recomputing translation, scale, alpha and pivot for every
 * non-null page from its scroll progress alone. Pages with negative progress are translated by
 * progress times width, shrink toward 0.74 and fade through an accelerating curve. Pages with
 * positive progress keep their place and size and fade through a decelerating curve. The first
 * page at negative progress and the last page at positive progress are instead tilted about Y.
 */
package launcher.note10.launcher.effect;

import android.view.View;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.DecelerateInterpolator;

import launcher.note10.launcher.PagedView;

/**
 * Page effect - Stack.
 *
 */
public final class StackEffect implements IEffect {
    private final AccelerateInterpolator mAlphaInterpolator = new AccelerateInterpolator(0.9f);
    private final DecelerateInterpolator mLeftScreenAlphaInterpolator = new DecelerateInterpolator(4.0f);

    public final void screenScrolled(PagedView pagedView, int i) {
        float max;
        for (int i2 = 0; i2 < pagedView.getChildCount(); i2++) {
            View pageAt = pagedView.getPageAt(i2);
            if (pageAt != null) {
                float scrollProgress = pagedView.getScrollProgress(i, i2, pageAt);
                Math.max(0.0f, scrollProgress);
                float min = Math.min(0.0f, scrollProgress);
                float measuredWidth = min * ((float) pageAt.getMeasuredWidth());
                float f = 1.0f;
                // With m = min(0, progress): abs = 0.5/(0.5+|m|), f2 = (1-abs)/0.6666666 and f3 =
                // 0.74*f2 + (1-f2). At progress 0 or above this gives scale 1; at -1, abs is 1/3,
                // f2 is about 1 and f3 is about 0.74.
                float abs = 0.5f / (0.5f + Math.abs(min));
                float f2 = (1.0f - abs) / 0.6666666f;
                float f3 = 0.74f * f2 + (1.0f - f2);
                // Progress -0.5 gives alpha 0.5^1.8, about 0.29. Progress +0.5 uses the decelerate
                // curve, 1-(0.5)^8, about 0.996.
                if (scrollProgress < 0.0f) {
                    abs = 1.0f - Math.abs(scrollProgress);
                    max = this.mAlphaInterpolator.getInterpolation(abs);
                }
                else {
                    max = this.mLeftScreenAlphaInterpolator.getInterpolation(1.0f - scrollProgress);
                }
                pageAt.setCameraDistance(pagedView.getDensity() * 6500.0f);
                int measuredWidth2 = pageAt.getMeasuredWidth();
                int measuredHeight = pageAt.getMeasuredHeight();
                boolean z = scrollProgress < 0.0f;
                boolean z2 = scrollProgress > 0.0f;
                // An edge page scrolled outward rotates -22 degrees per unit of progress about a
                // pivot at 65% (first page) or 35% (last page) of its width. It stays at scale 1
                // with full alpha and no translation.
                if (i2 == 0 && z) {
                    pageAt.setPivotX(((float) measuredWidth2) * 0.65f);
                    pageAt.setRotationY(-22.0f * scrollProgress);
                    measuredWidth = 0.0f;
                    max = 1.0f;
                }
                else if (i2 == pagedView.getChildCount() - 1 && z2) {
                    pageAt.setPivotX(((float) measuredWidth2) * 0.35000002f);
                    pageAt.setRotationY(-22.0f * scrollProgress);
                    measuredWidth = 0.0f;
                    max = 1.0f;
                }
                else {
                    // Interior pages get a centred pivot, no rotation and scale f3.
                    pageAt.setPivotY(((float) measuredHeight) / 2.0f);
                    pageAt.setPivotX(((float) measuredWidth2) / 2.0f);
                    pageAt.setRotationY(0.0f);
                    f = f3;
                }
                pageAt.setTranslationX(measuredWidth);
                pageAt.setScaleX(f);
                pageAt.setScaleY(f);
                pageAt.setAlpha(max);
                // A fully transparent page has its translation cleared; any other page is made
                // VISIBLE if it is not already.
                if (max == 0.0f) {
                    pageAt.setTranslationX(0.0f);
                }
                else if (pageAt.getVisibility() != View.VISIBLE) {
                    pageAt.setVisibility(View.VISIBLE);
                }
            }
        }
    }
}
