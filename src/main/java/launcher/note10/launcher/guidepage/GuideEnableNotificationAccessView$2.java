/*
 * Update listener for the finger-move animation. It shifts the finger by the same value on both
 * axes, measuring Y from the finger's scroll offset. With offset -90 and values from 0 to 30, Y
 * goes from -90 to -60 and X goes from 0 to 30.
 */
package launcher.note10.launcher.guidepage;

import android.animation.ValueAnimator;

final class GuideEnableNotificationAccessView$2 implements ValueAnimator.AnimatorUpdateListener {
    final GuideEnableNotificationAccessView owner;
    final float fingerScrollDis;

    public GuideEnableNotificationAccessView$2(GuideEnableNotificationAccessView guideEnableNotificationAccessView, float f) {
        owner = guideEnableNotificationAccessView;
        fingerScrollDis = f;
    }

    public final void onAnimationUpdate(ValueAnimator valueAnimator) {
        float value = (float) valueAnimator.getAnimatedValue();
        // Because Y is measured from the offset itself, the first frame puts the finger exactly
        // there even if the scroll listener left it short of that offset.
        GuideEnableNotificationAccessView.getIvFinger(owner).setTranslationY(fingerScrollDis + value);
        GuideEnableNotificationAccessView.getIvFinger(owner).setTranslationX(value);
    }
}
