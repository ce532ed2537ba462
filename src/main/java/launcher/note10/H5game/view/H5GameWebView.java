/*
 * A WebView whose content cannot be scrolled. Over-scrolling is refused, and every scrollTo is
 * redirected to the origin, so the page stays pinned at its top-left corner.
 */
package launcher.note10.H5game.view;

import android.content.Context;
import android.util.AttributeSet;
import android.webkit.WebView;

public class H5GameWebView extends WebView {
    public H5GameWebView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public H5GameWebView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    @Override
    public final void onScrollChanged(int left, int top, int oldLeft, int oldTop) {
        super.onScrollChanged(left, top, oldLeft, oldTop);
        if (this.getHeight() > 0) {
            this.getHeight();
        }
        if (this.getHeight() > 0) {
            this.getHeight();
        }
    }

    @Override
    public final boolean overScrollBy(int deltaX, int deltaY, int scrollX, int scrollY, int scrollRangeX, int scrollRangeY, int maxOverScrollX, int maxOverScrollY, boolean isTouchEvent) {
        return false;
    }

    @Override
    public final void scrollTo(int x, int y) {
        // Ignores the requested coordinates, so scrollBy and any internal scroll that goes through
        // scrollTo also end at (0, 0).
        super.scrollTo(0, 0);
    }
}
