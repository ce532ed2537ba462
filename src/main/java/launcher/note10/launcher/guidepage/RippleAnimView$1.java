/*
 * Listener whose kind picks the target. Kind 1 casts owner to the notification-access activity,
 * and any other kind casts it to the demo view, so owner must match kind or the cast throws.
 */
package launcher.note10.launcher.guidepage;

import android.animation.ValueAnimator;

/**
 * Frame updates of the notification-access guide, chosen by kind: 1 scales the activity's card up
 * as it enters, 2 moves the demo's finger away down and to the right.
 */
final class RippleAnimView$1 implements ValueAnimator.AnimatorUpdateListener {
    final Object owner;
    final int kind;

    public RippleAnimView$1(Object owner, int kind) {
        this.owner = owner;
        this.kind = kind;
    }

    @Override
    public final void onAnimationUpdate(ValueAnimator valueAnimator) {
        // The cast needs a float animator such as ofFloat; an int animator's value would throw
        // ClassCastException.
        float value = (float) valueAnimator.getAnimatedValue();
        switch (kind) {
            case 1:
                GuideEnableNotificationAccessActivity activity = (GuideEnableNotificationAccessActivity) owner;
                GuideEnableNotificationAccessActivity.getCenterView(activity).setScaleX(value);
                GuideEnableNotificationAccessActivity.getCenterView(activity).setScaleY(value);
                return;
            default:
                GuideEnableNotificationAccessView view = (GuideEnableNotificationAccessView) owner;
                // Each frame adds the value to the current offset, so the shifts add up: frames at
                // 2 and then 3 move the finger 5 px, not 3.
                GuideEnableNotificationAccessView.getIvFinger(view).setTranslationX(
                        GuideEnableNotificationAccessView.getIvFinger(view).getTranslationX() + value);
                GuideEnableNotificationAccessView.getIvFinger(view).setTranslationY(
                        GuideEnableNotificationAccessView.getIvFinger(view).getTranslationY() + value);
        }
    }
}
