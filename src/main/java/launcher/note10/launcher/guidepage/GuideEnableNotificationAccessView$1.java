/*
 * Update listener for the scroll animation. It moves the background by each animated value and
 * moves the finger with it only while the value stays above the finger's offset. Values run from 0
 * toward a more negative distance. For a scroll to -240 with an offset of -90, both images move
 * until -90 is passed, and after that only the background moves. The finger stays at the last
 * value above -90.
 */
package launcher.note10.launcher.guidepage;

import android.animation.ValueAnimator;

final class GuideEnableNotificationAccessView$1 implements ValueAnimator.AnimatorUpdateListener {
    final GuideEnableNotificationAccessView owner;
    final float fingerScrollDis;

    public GuideEnableNotificationAccessView$1(GuideEnableNotificationAccessView guideEnableNotificationAccessView, float f) {
        owner = guideEnableNotificationAccessView;
        fingerScrollDis = f;
    }

    public final void onAnimationUpdate(ValueAnimator valueAnimator) {
        float value = (float) valueAnimator.getAnimatedValue();
        GuideEnableNotificationAccessView.getIvBackground(owner).setTranslationY(value);
        if (value > fingerScrollDis) {
            // The finger follows the scroll until it reaches its own offset.
            GuideEnableNotificationAccessView.getIvFinger(owner).setTranslationY(value);
        }
    }
}
