/*
 * Moves each particle in a straight line from a random starting point to the origin while it
 * shrinks to nothing. The start point lies either on the left or right edge, or somewhere above or
 * below the centre band. resetStartEndX picks the shared flag that resetStartEndY reads, so X must
 * be reset before Y. resetStartEndAngle then turns the particle toward its travel direction from
 * both start coordinates. Opacity follows a trapezoid curve scaled by a peak value chosen at each
 * reset.
 */
package launcher.note10.launcher.liveEffect.particle;

import android.view.animation.LinearInterpolator;

import launcher.note10.launcher.liveEffect.TrapezoidInterpolator;

import unnamed.PathUtils;
import unnamed.MathUtils;

public final class ShowerParticle extends Particle {
    /**
     * Set in resetStartEndX and read in resetStartEndY. True puts X anywhere across the width and
     * Y outside the band ±xMax; false puts X exactly on an edge and spreads Y.
     */
    private boolean flag;
    /**
     * Peak opacity for the current life, multiplied into every updateAlpha result.
     */
    private float maxAlpha;

    @Override
    public final void initInterpolator() {
        LinearInterpolator linearInterpolator = new LinearInterpolator();
        this.mXInterpolator = linearInterpolator;
        this.mYInterpolator = linearInterpolator;
        this.mScaleInterpolator = linearInterpolator;
        this.mAngleInterpolator = linearInterpolator;
        this.mAlphaInterpolator = new TrapezoidInterpolator(0.0f, 0.75f);
    }

    @Override
    public final void initMaxMinActiveTime() {
        this.minActiveTime = 500;
        this.maxActiveTime = 2500;
    }

    @Override
    public final boolean needReset() {
        // Either condition ends the life: running out of time, or having shrunk to scale zero
        // first.
        return this.currentActiveTime > this.activeTime || this.scale <= 0.0f;
    }

    @Override
    public final void resetAlpha() {
        this.maxAlpha = MathUtils.randomFloat(mRandom, 0.7f, 0.3f);
    }

    @Override
    public final void resetStartEndX() {
        this.flag = mRandom.nextBoolean();
        if (this.flag) {
            this.startX = this.xMax * PathUtils.randomSpread(mRandom, 2.0f, 1.0f);
        } else {
            // With flag false the particle starts exactly on the left (-xMax) or right (+xMax)
            // edge.
            this.startX = mRandom.nextBoolean() ? -this.xMax : this.xMax;
        }
        this.endX = 0.0f;
    }

    @Override
    public final void resetStartEndY() {
        if (this.flag) {
            // Uses xMax, not yMax, so with xMax = 1 startY falls in [1, 3) before the sign flip,
            // keeping these starts outside the central band.
            this.startY = (this.xMax * 1.0f) + (mRandom.nextFloat() * 2.0f * this.xMax);
            if (mRandom.nextBoolean()) {
                this.startY *= -1.0f;
            }
        } else {
            this.startY = this.yMax * PathUtils.randomSpread(mRandom, 2.0f, 1.0f);
        }
        this.endY = 0.0f;
    }

    @Override
    public final void updateAlpha() {
        this.alpha = this.maxAlpha * this.mAlphaInterpolator.getInterpolation(this.currentProgress);
    }

    public ShowerParticle(int[] textures, int[] textureWidths, int[] textureHeights) {
        super(textures, textureWidths, textureHeights);
    }

    @Override
    public final void resetStartEndAngle() {
        this.startAngle = 0.0f;
        // Skips the atan for a start on the X axis, leaving the angle 0 so the division never sees
        // a near-zero startY.
        if (((double) Math.abs(this.startY)) > 1.0E-6d) {
            // Gives the angle from the Y axis in degrees, within 0 to 90; for |x| = |y| it is 45.
            this.startAngle = (float) ((Math.atan(Math.abs(this.startX) / Math.abs(this.startY)) * 180.0d) / 3.141592653589793d);
            // Maps the base angle to a full circle by quadrant; for example x = 1, y = -1 gives
            // 180 - 45 = 135. A zero X keeps the base angle.
            if (this.startY < 0.0f && this.startX > 0.0f) {
                this.startAngle = 180.0f - this.startAngle;
            } else if (this.startY < 0.0f && this.startX < 0.0f) {
                this.startAngle = 180.0f + this.startAngle;
            } else if (this.startY > 0.0f && this.startX < 0.0f) {
                this.startAngle = 360.0f - this.startAngle;
            }
        }
        // Negating flips the rotation direction, and endAngle copies it, so the particle holds one
        // heading for its whole life.
        this.startAngle *= -1.0f;
        this.endAngle = this.startAngle;
    }

    @Override
    public final void resetStartEndScale() {
        this.startScale = MathUtils.randomFloat(mRandom, 0.4f, 1.0f);
        // An end scale of 0 makes the particle shrink over its life, which needReset also watches.
        this.endScale = 0.0f;
    }
}
