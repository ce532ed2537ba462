/*
 * Shapes a trapezoid: output rises linearly from 0 to 1 up to factor1, holds 1, then falls
 * linearly from factor2 to 0 at input 1.
 */
package launcher.note10.launcher.liveEffect;

import android.view.animation.Interpolator;

/**
 * 梯形，前后二分之一
 */
public final class TrapezoidInterpolator implements Interpolator {

    private final float factor1;

    private final float factor2;

    public TrapezoidInterpolator(float factor) {
        // The single-factor form is symmetric; with 0.25, inputs 0.1 and 0.9 both give 0.4.
        factor1 = Math.min(Math.max(factor, 0f), 0.5f);
        factor2 = 1.0f - factor1;
    }

    public TrapezoidInterpolator(float p1, float p2) {
        factor1 = Math.min(Math.max(Math.min(p1, p2), 0f), 1.0f);
        factor2 = Math.min(Math.max(Math.max(p1, p2), 0f), 1.0f);
    }

    @Override
    public float getInterpolation(float input) {
        if (input <= factor1) {
            return factor1 <= 0.0f ? 1.0f : 1.0f / factor1 * input;
        }

        if (input >= factor2) {
            return factor2 >= 1.0f ? 1.0f : 1.0f / (factor2 - 1) * input + 1 / (1 - factor2);
        }

        return 1.0f;
    }
}
