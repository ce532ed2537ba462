/*
 * Squeezes each page horizontally according to how far it has scrolled from the current page,
 * anchoring the squeeze at the left edge for negative progress and at the right edge otherwise,
 * with the pivot always vertically centred.
 */
package launcher.note10.launcher.effect;

import android.view.View;

import launcher.note10.launcher.PagedView;

/**
 * 手风琴效果,　
 * Accordian Effect.
 *
 */
public class AccordianEffect implements IEffect {

    @Override
    public void screenScrolled(PagedView layout, int page) {
        final int childCount = layout.getChildCount();
        for (int i = 0; i < childCount; i++) {
            View v = layout.getPageAt(i);
            if (v != null) {
                final float percent = layout.getScrollProgress(page, v, i);
                final float abs = Math.abs(percent);

                // Width shrinks linearly with progress magnitude: 0 keeps full width, 0.25 gives
                // scale 0.75, and 1 collapses the page to zero width.
                v.setScaleX(1.0f - abs);

                v.setPivotX(percent < 0 ? 0 : v.getMeasuredWidth());
                v.setPivotY(v.getMeasuredHeight() / 2.0f);
            }
        }
    }
}
