/*
 * Shrinks pages evenly in both axes as they move away from the current page. Only pages
 * overlapping the viewport are touched, plus the wrap-around neighbour when the scroll runs past
 * either end.
 */
package launcher.note10.launcher.effect;

import android.view.View;

import launcher.note10.launcher.PagedView;

/**
 * In and out effect. Scales the visible pages down while scrolling.
 * 
 */
public class InAndOutEffect implements IEffect {

    @Override
    public void screenScrolled(PagedView view, int page) {

        final int offset = view.getViewportWidth();
        final int scrollX = view.getScrollX();
        final int count = view.getChildCount();


        for (int i = 0; i < count; i++) {
            final int left = i * offset;
            // A page qualifies if its span [left, left+offset] touches [scrollX, scrollX+offset],
            // or if the scroll is past the first page (the last page is then transformed) or past
            // the last page (the first page is then transformed).
            if ((left <= (scrollX + offset) && (left + offset) >= scrollX) ||
                    (scrollX < 0 && (i == count - 1))
                    || (scrollX > (count - 1) * offset && i == 0)) {
                View v = view.getPageAt(i);
               // A progress of 0.3 gives percent 0.7 and scale 0.7; if the progress magnitude
               // exceeds 1, the abs calls below turn the negative percent back into a positive
               // scale.
               final float percent = 1.0f - Math.abs(view.getScrollProgress(page, v, i));


                v.setScaleX(Math.abs(percent));
                v.setScaleY(Math.abs(percent));
            }
        }
    }
}
