/*
 * Firefly particle with a life of 4000 to 8000. It drifts from a random start to an end offset
 * from that start in both x and y, at a depth fixed for the life. Scale is a constant 1.5 and the
 * angle stays 0, while alpha follows a trapezoid curve over progress.
 */
package launcher.note10.launcher.liveEffect.particle;

import android.view.animation.LinearInterpolator;

import unnamed.MathUtils;
import unnamed.PathUtils;

import launcher.note10.launcher.liveEffect.TrapezoidInterpolator;

/**
 * 萤火虫
 *
 */
public class FireflyParticle extends Particle {
    protected FireflyParticle(int[] textures, int[] textureRefs, int[] productFlags) {
        super(textures, textureRefs, productFlags);
    }

    @Override
    protected void initInterpolator() {
        LinearInterpolator mLinearInterpolator = new LinearInterpolator();
        mXInterpolator = mLinearInterpolator;
        mYInterpolator = mLinearInterpolator;
        mZInterpolator = mLinearInterpolator;
        mScaleInterpolator = mLinearInterpolator;
        mAngleInterpolator = mLinearInterpolator;
        mAlphaInterpolator = new TrapezoidInterpolator(0.125f);
    }

    @Override
    protected void initMaxMinActiveTime() {
        minActiveTime = 4000;
        maxActiveTime = 8000;
    }

    @Override
    protected boolean needReset() {
        // Strictly greater, so the particle lives through the tick on which the times are equal.
        return currentActiveTime > activeTime;
    }

    /**
     * Empty because updateScale returns 1.5 regardless of progress.
     */
    @Override
    protected void resetStartEndScale() {

    }

    /**
     * Empty because updateAngle always sets 0.
     */
    @Override
    protected void resetStartEndAngle() {

    }

    @Override
    protected void resetStartEndY() {
        startY = PathUtils.randomSpread(mRandom, 2f, 1f) * yMax;
        // The end y is computed from startY by scaledOffset, so the vertical wander is relative to
        // the start.
        endY = PathUtils.scaledOffset(PathUtils.randomSpread(mRandom, 2f, 1f), yMax, 2f, startY);
    }

    @Override
    protected void resetStartEndZ() {
        // Start and end depth come from one draw, so z does not change during a life.
        endZ = startZ = getRandomValue(0f, 0.8f * zMax);
    }

    @Override
    protected void resetStartEndX() {
        startX = PathUtils.randomSpread(mRandom, 2f, 1f) * xMax;
        // x uses the same spread rule as y, so both axes wander alike.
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
        // The constant 1.5 overrides mScaleInterpolator, which has no effect for this particle.
        scale = 1.5f;
    }

}
