/*
 * Snaps AnnularView's sweepScale to its maximum and redraws once the animation ends, so the
 * finished chart does not depend on the value of the last frame.
 */
package unnamed;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;

import com.example.application.usetime.View.AnnularView;

/** The end of an animation, chosen by kind; kind 0 leaves the ring chart drawn in full. */
public final class AnimationEndListener extends AnimatorListenerAdapter {
    private final Object target;
    private final int kind;

    public AnimationEndListener(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public void onAnimationEnd(Animator animation) {
        // Kind 0 is the only case handled; any other kind throws as soon as the animation ends.
        switch (kind) {
            case 0:
                AnnularView annularView = (AnnularView) target;
                annularView.sweepScale = annularView.maxAnimationValue;
                annularView.invalidate();
                return;
            default:
                throw new IllegalStateException("Unknown end kind " + kind);
        }
    }
}
