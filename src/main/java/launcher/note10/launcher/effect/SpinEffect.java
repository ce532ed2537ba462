/*
 * Spins each page by 180 degrees times its scroll progress. When the container is taller than it
 * is wide, it also shifts the page sideways by half the height-width difference times progress,
 * with the opposite sign.
 */
package launcher.note10.launcher.effect;

import android.view.View;

import launcher.note10.launcher.PagedView;

/**
 * Page transition effect that spins pages while scrolling.
 *
 */

public final class SpinEffect implements IEffect {

    public SpinEffect() {
    }

    @Override
    public void screenScrolled(PagedView pagedView, int scroll) {
        for (int i = 0; i < pagedView.getChildCount(); i++) {
            View v = pagedView.getPageAt(i);
            if (v != null) {
                float scrollProgress = pagedView.getScrollProgress(scroll, i, v);
                v.setRotation(180 * scrollProgress);
                // Example: at progress 0.5 a page turns 90 degrees. In a 1080×1920 container it
                // shifts by -0.5×840/2 = -210 pixels.
                if (pagedView.getMeasuredHeight() > pagedView.getMeasuredWidth())
                    v.setTranslationX(-scrollProgress *
                            (pagedView.getMeasuredHeight() - pagedView.getMeasuredWidth()) / 2.0f);
            }
        }
    }

}
