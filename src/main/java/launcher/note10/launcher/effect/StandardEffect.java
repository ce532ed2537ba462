/*
 * Leaves every page untransformed, but still asks PagedView for each non-null page's scroll
 * progress and discards the result.
 */
package launcher.note10.launcher.effect;

import android.view.View;

import launcher.note10.launcher.PagedView;

/**
 * Standard effect. Do nothing, just show the Screen.
 * 
 */
public class StandardEffect implements IEffect {

    @Override
    public void screenScrolled(PagedView layout, int page) {
        final int  count = layout.getChildCount();
        for (int i = 0; i < count; i++) {
            View v = layout.getPageAt(i);
            if (v != null) {
                layout.getScrollProgress(page, v, i);
            }
        }
    }
}
