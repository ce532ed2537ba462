/*
 * Redraws a blur layout's blurred background when the layout moves vertically on screen. On each
 * view-tree scroll it reads the layout's screen position into the layout's own reused array.
 */
package unnamed;

import android.view.ViewTreeObserver;

import com.midelor.blur.util.BlurConstraintLayout;

public final class BlurScrollListener implements ViewTreeObserver.OnScrollChangedListener {
    public final BlurConstraintLayout blurLayout;

    public BlurScrollListener(BlurConstraintLayout blurLayout) {
        this.blurLayout = blurLayout;
    }

    @Override
    public final void onScrollChanged() {
        BlurConstraintLayout blurLayout = this.blurLayout;
        int[] location = blurLayout.location;
        if (blurLayout.blurDrawable != null) {
            blurLayout.getLocationOnScreen(location);
            int i = location[1];
            // Invalidating only when the Y position changes skips redraws for scrolls that leave
            // the layout where it was.
            if (i != blurLayout.lastScreenY) {
                blurLayout.lastScreenY = i;
                blurLayout.blurDrawable.invalidateSelf();
            }
        }
    }
}
