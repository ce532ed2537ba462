/*
 * Keeps a blur view's stored screen Y in step with scrolling: on each scroll change, if the view
 * has a blur drawable, it writes the view's screen position into the view's own locationOnScreen
 * array and, when Y differs from the stored screenY, saves it and invalidates the drawable.
 */
package unnamed;

import android.view.ViewTreeObserver;

import com.midelor.blur.util.BlurView;

public final class BlurViewScrollListener implements ViewTreeObserver.OnScrollChangedListener {
    public final BlurView blurView;

    public BlurViewScrollListener(BlurView blurView) {
        this.blurView = blurView;
    }

    @Override
    public void onScrollChanged() {
        int[] iArr = this.blurView.locationOnScreen;
        if (this.blurView.blurDrawable != null) {
            this.blurView.getLocationOnScreen(iArr);
            // A negative Y is wrapped by adding the display height; for example, -100 on a
            // 2400-pixel display becomes 2300.
            if (iArr[1] < 0) {
                iArr[1] = iArr[1] + this.blurView.getResources().getDisplayMetrics().heightPixels;
            }
            if (((float) iArr[1]) != this.blurView.screenY) {
                this.blurView.screenY = iArr[1];
                this.blurView.blurDrawable.invalidateSelf();
            }
        }
    }
}
