/*
 * Applies zoom and tilt page effects, chosen by a variant and a zoom-in flag that are fixed at
 * construction. Variant 0 scales each page by its distance in progress: zoom-in shrinks it, while
 * zoom-out enlarges and shifts it. Variant 1 turns pages about Y around a pivot that travels
 * across the page. Variant 2, and any other value, rotates pages in their own plane about a pivot
 * far above or below them. Each call recomputes the transforms of every non-null page from scroll
 * progress.
 */
package launcher.note10.launcher.effect;

import android.view.View;

import launcher.note10.launcher.PagedView;

/**
 * Page effect - Zoom.
 *
 */
@SuppressWarnings("FieldCanBeLocal")
public final class ZoomEffect implements IEffect {
    public final int variant;
    private final boolean mZoomIn;

    /**
     * Both the if/else and the switch store the arguments unchanged for every input.
     */
    public ZoomEffect(boolean z, int i) {
        if (i != 2) {
            this.variant = i;
        }
        else {
            this.variant = i;
        }
        switch (i) {
            case 0:
                this.mZoomIn = z;
                return;
            case 1:
                this.mZoomIn = z;
                return;
            case 2:
                this.mZoomIn = z;
                return;
            default:
                this.mZoomIn = z;
                return;
        }
    }

    public final void screenScrolled(PagedView pagedView, int i) {
        switch (variant) {
            case 0:
                for (int i2 = 0; i2 < pagedView.getChildCount(); i2++) {
                    View pageAt = pagedView.getPageAt(i2);
                    if (pageAt != null) {
                        float scrollProgress = pagedView.getScrollProgress(i, i2, pageAt);
                        // For zoom-in, progress 1 gives scale 0.8. For zoom-out it gives scale 1.1
                        // and a shift of 10% of the width against the progress, which is -108 px
                        // for a 1080 px page.
                        float f = this.mZoomIn ? -0.2f : 0.1f;
                        float scale = Math.abs(scrollProgress) * f + 1.0f;
                        if (!this.mZoomIn) {
                            pageAt.setTranslationX((((float) pageAt.getMeasuredWidth()) * 0.1f) * (-scrollProgress));
                        }
                        pageAt.setScaleX(scale);
                        pageAt.setScaleY(scale);
                    }
                }
                return;
            case 1:
                for (int i3 = 0; i3 < pagedView.getChildCount(); i3++) {
                    View pageAt2 = pagedView.getPageAt(i3);
                    if (pageAt2 != null) {
                        float f2;
                        float width;
                        float scrollProgress2 = pagedView.getScrollProgress(i, i3, pageAt2);
                        // The angle is ±12.5 degrees per unit of progress. Pivot x runs from 0 at
                        // progress -1, through the centre at 0, to the full width at +1; a 1080 px
                        // page at progress 0.5 gets pivot 810.
                        float rotation = (this.mZoomIn ? 12.5f : -12.5f) * scrollProgress2;
                        f2 = ((scrollProgress2 + 1.0f) * ((float) pageAt2.getMeasuredWidth())) * 0.5f;
                        width = ((float) pageAt2.getMeasuredHeight()) * 0.5f;
                        pageAt2.setPivotX(f2);
                        pageAt2.setPivotY(width);
                        pageAt2.setRotationY(rotation);
                    }
                }
                return;
            default:
                EffectManager.getInstance();
                for (int i4 = 0; i4 < pagedView.getChildCount(); i4++) {
                    View pageAt3 = pagedView.getPageAt(i4);
                    if (pageAt3 != null) {
                        float scrollProgress3 = pagedView.getScrollProgress(i, i4, pageAt3);
                        float f3 = this.mZoomIn ? 12.5f : -12.5f;
                        f3 *= scrollProgress3;
                        float measuredWidth = scrollProgress3 * ((float) pageAt3.getMeasuredWidth());
                        // This is the distance at which the page width spans 12.5 degrees: half
                        // the width over tan(6.25°). A 1080 px page gives 540/0.1095, about 4930
                        // px.
                        float cameraDistance = (((float) pageAt3.getMeasuredWidth()) * 0.5f) / ((float) Math.tan(Math.toRadians((double) 12.5f * 0.50d)));
                        float pivotX = ((float) pageAt3.getMeasuredWidth()) * 0.5f;
                        // The pivot is placed that distance above the top for zoom-in, or below
                        // the bottom (height plus distance) for zoom-out. The page then rotates in
                        // plane about that point and is translated by progress times width.
                        scrollProgress3 = -cameraDistance;
                        if (!this.mZoomIn) {
                            scrollProgress3 = ((float) pageAt3.getMeasuredHeight()) + cameraDistance;
                        }
                        pageAt3.setPivotX(pivotX);
                        pageAt3.setPivotY(scrollProgress3);
                        pageAt3.setRotation(f3);
                        pageAt3.setTranslationX(measuredWidth);
                    }
                }
        }
    }
}
