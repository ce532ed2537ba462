/*
 * Applies one of four wave-style page transforms, chosen by the constructor argument. Variant 3,
 * and any value other than 0 to 2, rotates pages about Y and shifts each by the offset
 * EffectManager computes for that angle. Variant 1 squeezes pages horizontally toward one edge.
 * Variants 2 and 0 scale nearby pages down with their distance; variant 0 keeps the current page
 * at full size. Variants 0 and 2 pick pages by comparing scrollX with page offsets (index times
 * viewport width).
 */
package launcher.note10.launcher.effect;

import android.view.View;

import launcher.note10.launcher.PagedView;

/**
 * Page effect - Wave.
 *
 */
public final class WaveEffect implements IEffect {
    public final int variant;

    /**
     * Every branch stores the argument unchanged, so any int is kept as the variant.
     */
    public WaveEffect(int i) {
        switch (i) {
            case 0:
            default:
                this.variant = i;
                return;
            case 1:
                this.variant = i;
                return;
            case 2:
                this.variant = i;
                return;
            case 3:
                this.variant = i;
                return;
        }
    }

    @Override
    public final void screenScrolled(PagedView pagedView, int i) {

        switch (variant) {
            default:
                EffectManager.getInstance();
                for (int i2 = 0; i2 < pagedView.getChildCount(); i2++) {
                    View pageAt = pagedView.getPageAt(i2);
                    if (pageAt != null) {
                        // The rotation is 12.5 degrees per unit of progress, so half a page gives
                        // 6.25 degrees.
                        float scrollProgress = pagedView.getScrollProgress(i, i2, pageAt) * 12.5f;
                        // The translation is the horizontal move EffectManager computes for the
                        // same angle, using the page's laid-out width and height rather than its
                        // measured size.
                        float offsetXForRotation = EffectManager.getInstance().getOffsetXForRotation(scrollProgress, pageAt.getWidth(), pageAt.getHeight());
                        pageAt.setTranslationX(offsetXForRotation);
                        pageAt.setRotationY(scrollProgress);
                    }
                }
                return;
            case 1:
                for (int i3 = 0; i3 < pagedView.getChildCount(); i3++) {
                    View pageAt2 = pagedView.getPageAt(i3);
                    if (pageAt2 != null) {
                        float scrollProgress2 = pagedView.getScrollProgress(i, i3, pageAt2);
                        // Horizontal scale shrinks linearly, so progress ±0.25 gives 0.75 and ±1
                        // gives 0. The pivot is the left edge for negative progress and the right
                        // edge otherwise, so the page narrows toward that edge.
                        pageAt2.setScaleX(1.0f - Math.abs(scrollProgress2));
                        pageAt2.setPivotX(scrollProgress2 < 0.0f ? 0.0f : (float) pageAt2.getMeasuredWidth());
                        pageAt2.setPivotY(pageAt2.getMeasuredHeight() / 2.0f);
                    }
                }
                return;
            case 2:
                int viewportWidth = pagedView.getViewportWidth();
                int scrollX = pagedView.getScrollX();
                for (int i4 = 0; i4 < pagedView.getChildCount(); i4++) {
                    int i5 = viewportWidth * i4;
                    // Selects pages whose offset lies within one viewport width of scrollX. It
                    // also selects the last page when scrollX is below 0, and the first page when
                    // scrollX is past the last page's offset.
                    if (i5 <= viewportWidth + scrollX && i5 + viewportWidth >= scrollX
                            || scrollX < 0 && i4 == pagedView.getChildCount() - 1
                            || scrollX > (pagedView.getChildCount() - 1) * viewportWidth && i4 == 0) {
                        View pageAt3 = pagedView.getPageAt(i4);
                        // Scale is 1 - |progress|, so 0.3 gives 0.7. The abs on the scale turns a
                        // progress of 1.5 into 0.5 instead of a negative value.
                        float scrollProgress3 = 1.0f - Math.abs(pagedView.getScrollProgress(i, i4, pageAt3));
                        pageAt3.setScaleX(Math.abs(scrollProgress3));
                        pageAt3.setScaleY(Math.abs(scrollProgress3));
                    }
                }
                return;
            case 0:
                int viewportWidth2 = pagedView.getViewportWidth();
                int scrollX2 = pagedView.getScrollX();
                int currentPage = pagedView.getCurrentPage();
                for (int i6 = 0; i6 < pagedView.getChildCount(); i6++) {
                    int i7 = viewportWidth2 * i6;
                    if (i7 <= viewportWidth2 + scrollX2 && i7 + viewportWidth2 >= scrollX2
                            || scrollX2 < 0 && i6 == pagedView.getChildCount() - 1
                            || scrollX2 > (pagedView.getChildCount() - 1) * viewportWidth2 && i6 == 0) {
                        View pageAt4 = pagedView.getPageAt(i6);
                        float abs;
                        float abs2;
                        // Pages other than the current one use the same 1 - |progress| scale as
                        // variant 2; the current page is held at scale 1 whatever its progress.
                        if (i6 != currentPage) {
                            float scrollProgress4 = 1.0f - Math.abs(pagedView.getScrollProgress(i, i6, pageAt4));
                            abs2 = scrollProgress4;
                            abs = scrollProgress4;
                        }
                        else {
                            abs2 = 1.0f;
                            abs = 1.0f;
                        }
                        pageAt4.setScaleX(Math.abs(abs));
                        pageAt4.setScaleY(Math.abs(abs2));
                    }
                }
        }
    }
}
