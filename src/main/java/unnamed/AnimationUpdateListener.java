/*
 * Per-frame partner of AnimationEndListener: each frame copies the animator's current value into
 * the chart's sweepScale and redraws it.
 */
package unnamed;

import android.animation.ValueAnimator;

import com.example.application.usetime.View.AnnularView;

/** Frame updates of an animation, chosen by kind; kind 0 grows the ring chart's slices. */
public final class AnimationUpdateListener implements ValueAnimator.AnimatorUpdateListener {
    private final int kind;
    private final Object target;

    public AnimationUpdateListener(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public void onAnimationUpdate(ValueAnimator animation) {
        switch (kind) {
            case 0:
                AnnularView annularView = (AnnularView) target;
                // The cast needs an animator that yields Integer values, such as
                // ValueAnimator.ofInt; a float animator would throw ClassCastException on its
                // first frame.
                annularView.sweepScale = (Integer) animation.getAnimatedValue();
                annularView.invalidate();
                return;
            default:
                // Any kind other than 0 throws on the first frame.
                throw new IllegalStateException("Unknown update kind " + kind);
        }
    }
}
