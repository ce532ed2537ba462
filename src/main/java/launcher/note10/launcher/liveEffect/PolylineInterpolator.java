/*
 * Maps an input in 0..1 onto a polyline whose points are the given values spaced evenly over the
 * input range. getInterpolation finds the segment holding the input, turns the position inside it
 * into a 0..1 ratio, optionally reshapes that ratio with the segment's own interpolator, and
 * passes the segment's end values to MathUtils.lerp.
 */
package launcher.note10.launcher.liveEffect;

import android.view.animation.AccelerateDecelerateInterpolator;
import android.view.animation.Interpolator;

import unnamed.MathUtils;

/**
 * 实现线性插值
 */
public final class PolylineInterpolator implements Interpolator {

    private final float[] mValues;

    private float[] mInputs;

    private Interpolator[] mInterpolators;

    private float mStep;

    /**
     * With fewer than two values the input and interpolator arrays stay null, which
     * getInterpolation handles by returning early. Four values give a step of 1/3 and inputs 0,
     * 1/3, 2/3, 1.
     */
    public PolylineInterpolator(float... values) {
        this.mValues = values;
        if (values.length > 1) {
            this.mInputs = new float[values.length];
            this.mInterpolators = new Interpolator[values.length - 1];
            this.mStep = 1.0f / (values.length - 1);
            for (int i = 0; i < this.mValues.length; i++) {
                this.mInputs[i] = i * this.mStep;
            }
        }
    }

    @Override
    public float getInterpolation(float input) {
        if (this.mValues.length == 0) return 0f;
        if (this.mValues.length == 1) return this.mValues[0];

        input = Math.max(0, Math.min(input, 1.0f));
        // falls back to the first segment when no segment contains the input
        int rightIndex = 0;
        // A boundary input matches the earlier segment first: with inputs 0, 0.5, 1 an input of
        // 0.5 picks segment 0, giving ratio 1.
        for (int i = 0; i < this.mValues.length - 1; i++) {
            if (input == this.mInputs[i]
                    || input == this.mInputs[i + 1]
                    || (input > this.mInputs[i] && input < this.mInputs[i + 1])) {
                rightIndex = i;
                break;
            }
        }

        final float ratio = (input - this.mInputs[rightIndex]) / this.mStep;
        final Interpolator interpolator = this.mInterpolators[rightIndex];
        if (interpolator != null) {
            final float interpolation = interpolator.getInterpolation(ratio);
            return MathUtils.lerp(
                    this.mValues[rightIndex + 1],
                    this.mValues[rightIndex],
                    interpolation,
                    this.mValues[rightIndex]);
        } else {
            return MathUtils.lerp(
                    this.mValues[rightIndex + 1],
                    this.mValues[rightIndex],
                    ratio,
                    this.mValues[rightIndex]);
        }
    }

    /**
     * Applies one interpolator to every segment; does nothing when there are fewer than two
     * values.
     */
    public void setInterpolator(AccelerateDecelerateInterpolator interpolator) {
        if (null != this.mInterpolators) {
            for (int i = 0; i < this.mInterpolators.length; i++) {
                this.mInterpolators[i] = interpolator;
            }
        }
    }

    /**
     * An index outside the segment range is ignored.
     */
    public void setInterpolator(Interpolator interpolator, int index) {
        if (null != this.mInterpolators && index >= 0 && index < this.mInterpolators.length) {
            this.mInterpolators[index] = interpolator;
        }
    }

}
