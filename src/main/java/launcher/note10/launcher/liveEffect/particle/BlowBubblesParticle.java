/*
 * Bubble particle. It overrides Particle's hooks for linear motion, a trapezoid alpha curve and a
 * life of 8000 to 16000. Each reset places the bubble at y = -yMax with a target of 1.1·yMax, at a
 * random depth and scale, with a random start x and an end x offset from it. Angle stays 0
 * throughout.
 */
package launcher.note10.launcher.liveEffect.particle;

import android.view.animation.LinearInterpolator;

import unnamed.MathUtils;
import unnamed.PathUtils;

import launcher.note10.launcher.liveEffect.TrapezoidInterpolator;

/**
 * 吹泡泡
 *
 */
public class BlowBubblesParticle extends Particle {
    protected BlowBubblesParticle(int[] textures, int[] textureRefs, int[] productFlags) {
        super(textures, textureRefs, productFlags);
    }

    @Override
    protected void initInterpolator() {
        // LinearInterpolator only returns its input, so one instance can drive all five channels.
        LinearInterpolator mLinearInterpolator = new LinearInterpolator();
        mXInterpolator = mLinearInterpolator;
        mYInterpolator = mLinearInterpolator;
        mZInterpolator = mLinearInterpolator;
        mScaleInterpolator = mLinearInterpolator;
        mAngleInterpolator = mLinearInterpolator;
        mAlphaInterpolator = new TrapezoidInterpolator(0.125f, 1.0f);
    }

    @Override
    protected void initMaxMinActiveTime() {
        minActiveTime = 8000;
        maxActiveTime = 16000;
    }

    @Override
    protected boolean needReset() {
        // Strictly greater, so the particle survives the tick on which the two times are equal.
        return currentActiveTime > activeTime;
    }

    @Override
    protected void resetStartEndScale() {
        // Start and end share one random draw, so the lerp in updateScale gives the same scale at
        // every progress.
        startScale = endScale = MathUtils.randomFloat(mRandom, 0.6f, 0.5f);
    }

    /**
     * Left empty on purpose: updateAngle pins the angle to 0, so no start or end angle is needed.
     */
    @Override
    protected void resetStartEndAngle() {
    }

    @Override
    protected void resetStartEndY() {
        startY = -yMax;
        // Ends 10% past the bound: with yMax = 1, the path runs from -1 to 1.1.
        endY = 1.1f * yMax;
    }

    @Override
    protected void resetStartEndZ() {
        // Depth is drawn once per life from getRandomValue over 0 and 0.8·zMax, and it stays
        // constant.
        endZ = startZ = getRandomValue(0f, 0.8f * zMax);
    }

    @Override
    protected void resetStartEndX() {
        startX = PathUtils.randomSpread(mRandom, 2f, 1f) * xMax;
        // The end x is derived from startX through scaledOffset, so the sideways drift is measured
        // from where the bubble began.
        endX = PathUtils.scaledOffset(PathUtils.randomSpread(mRandom, 2f, 1f), xMax, 2f, startX);
    }

    @Override
    protected void updateAlpha() {
        alpha = mAlphaInterpolator.getInterpolation(currentProgress);
    }

    @Override
    protected void updateAngle() {
        angle = 0f;
    }

    @Override
    protected void updateScale() {
        final float interpolatedValue = mScaleInterpolator.getInterpolation(currentProgress);
        // Example: startScale = endScale = 0.55 gives 0.55 at any progress.
        scale = lerp(startScale, endScale, interpolatedValue);
    }

}
