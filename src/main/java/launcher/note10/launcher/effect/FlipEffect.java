/*
 * Applies a flip-style page effect chosen by an integer variant that is fixed at construction.
 * Variant 2 spins each page in its own plane by 180 degrees per unit of scroll progress and, when
 * the pager is taller than wide, shifts it sideways. Variant 0 turns each page about its vertical
 * axis and shows only pages within half a page of progress. Variant 1 leaves pages untouched, and
 * any other value only queries scroll progress. EffectManager creates instances with variants 0 to
 * 3.
 */
package launcher.note10.launcher.effect;

import android.view.View;

import launcher.note10.launcher.PagedView;

/**
 * Page effect - Flip.
 *
 */
@SuppressWarnings("ALL")
public final class FlipEffect implements IEffect {
    public final int variant;

    /**
     * Both branches store the argument unchanged, so any int is kept as the variant.
     */
    public FlipEffect(int i) {
        if (i != 0) {
            this.variant = i;
        }
        else {
            this.variant = i;
        }
    }

    private final void screenScrolledNone(PagedView pagedView, int i) {
    }

    public final void screenScrolled(PagedView pagedView, int i) {
        switch (variant) {
            case 2:
                for (int i2 = 0; i2 < pagedView.getChildCount(); i2++) {
                    View pageAt = pagedView.getPageAt(i2);
                    if (pageAt != null) {
                        float scrollProgress = pagedView.getScrollProgress(i, i2, pageAt);
                        // Progress 0.5 gives a 90 degree turn and progress 1 a half turn.
                        pageAt.setRotation(180.0f * scrollProgress);
                        // The shift uses the pager's size, not the page's: a 1080x1920 pager at
                        // progress 0.5 moves the page by (1920-1080)/2*-0.5 = -210 px.
                        if (pagedView.getMeasuredHeight() > pagedView.getMeasuredWidth()) {
                            pageAt.setTranslationX((((float) pagedView.getMeasuredHeight()) - ((float) pagedView.getMeasuredWidth())) / 2.0f * (-scrollProgress));
                        }
                    }
                }
                break;
            default:
                for (int i3 = 0; i3 < pagedView.getChildCount(); i3++) {
                    View pageAt2 = pagedView.getPageAt(i3);
                    if (pageAt2 != null) {
                        pagedView.getScrollProgress(i, i3, pageAt2);
                    }
                }
                return;
            case 1:
                break;
            case 0:
                EffectManager.getInstance();
                for (int i4 = 0; i4 < pagedView.getChildCount(); i4++) {
                    View pageAt3 = pagedView.getPageAt(i4);
                    if (pageAt3 != null) {
                        float scrollProgress2 = pagedView.getScrollProgress(i, i4, pageAt3);
                        pageAt3.setCameraDistance(pagedView.getDensity() * EffectManager.getInstance().getCameraDistance());
                        pageAt3.setPivotX(((float) pageAt3.getMeasuredWidth()) * 0.5f);
                        pageAt3.setPivotY(((float) pageAt3.getMeasuredHeight()) * 0.5f);
                        // At progress 0.5 the page is turned -90 degrees, edge-on, which is where
                        // the cutoff below starts hiding it.
                        pageAt3.setRotationY(-180.0f * scrollProgress2);
                        // Beyond half a page of progress the page is hidden and its translation
                        // reset. Within that range it is translated by width times progress (540
                        // px for a 1080 px page at 0.5) and made visible again.
                        if (scrollProgress2 < -0.5f || scrollProgress2 > 0.5f) {
                            pageAt3.setAlpha(0.0f);
                            pageAt3.setTranslationX(0.0f);
                        }
                        else {
                            pageAt3.setTranslationX(((float) pageAt3.getMeasuredWidth()) * scrollProgress2);
                            pageAt3.setAlpha(1.0f);
                            if (pageAt3.getVisibility() != View.VISIBLE) {
                                pageAt3.setVisibility(View.VISIBLE);
                            }
                        }
                    }
                }
        }
    }
}
