/*
 * Listener whose kind picks the work. Only kind 1 is handled: each frame it copies the animated
 * value into the usage-access card's X and Y scale.
 */
package launcher.note10.launcher.guidepage;

import android.animation.ValueAnimator;

/** Frame updates chosen by kind; kind 1 scales the usage-access guide's card up as it enters. */
final class RippleAnimView$2 implements ValueAnimator.AnimatorUpdateListener {
    final Object owner;
    final int kind;

    public RippleAnimView$2(Object owner, int kind) {
        this.owner = owner;
        this.kind = kind;
    }

    public final void onAnimationUpdate(ValueAnimator valueAnimator) {
        switch (kind) {
            case 1:
                // Needs a float animator; the value is used as the scale, so 1 means the card's
                // natural size.
                float scale = (float) valueAnimator.getAnimatedValue();
                GuideEnableUsageAccessActivity activity = (GuideEnableUsageAccessActivity) owner;
                GuideEnableUsageAccessActivity.getCenterView(activity).setScaleX(scale);
                GuideEnableUsageAccessActivity.getCenterView(activity).setScaleY(scale);
                return;
            default:
                // Any other kind throws on the first frame.
                throw new IllegalStateException("Unknown update kind " + kind);
        }
    }
}
