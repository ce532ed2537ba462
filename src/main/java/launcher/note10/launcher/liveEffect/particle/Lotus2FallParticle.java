/*
 * Falling lotus petal with a life of 6000 to 12000. Each life moves from x = 1.1·xMax toward x
 * between 0 and xMax/2, and from y between 0.7·yMax and yMax toward y between 0 and 0.2·yMax.
 * Position accelerates, the petal spins linearly up to five turns, and alpha follows a trapezoid
 * curve.
 */
package launcher.note10.launcher.liveEffect.particle;

import android.view.animation.AccelerateInterpolator;
import android.view.animation.LinearInterpolator;

import launcher.note10.launcher.liveEffect.TrapezoidInterpolator;

/**
 * 荷花花落
 *
 */
public class Lotus2FallParticle extends Particle {
    protected Lotus2FallParticle(int[] textures, int[] textureRefs, int[] productFlags) {
        super(textures, textureRefs, productFlags);
    }

    @Override
    protected void initInterpolator() {
        // With factor 2 the curve is t⁴, so at half its life the petal has covered 0.0625 of its
        // path; this one instance also drives y, z and scale.
        mXInterpolator = new AccelerateInterpolator(2);
        mYInterpolator = mXInterpolator;
        mZInterpolator = mXInterpolator;
        mScaleInterpolator = mXInterpolator;
        mAlphaInterpolator = new TrapezoidInterpolator(0, 0.9f);
        mAngleInterpolator = new LinearInterpolator();
    }

    @Override
    protected void initMaxMinActiveTime() {
        maxActiveTime = 12000;
        minActiveTime = 6000;
    }

    @Override
    protected boolean needReset() {
        // Strictly greater, so the petal survives the tick on which the times are equal.
        return currentActiveTime > activeTime;
    }

    @Override
    protected void resetStartEndAngle() {
        startAngle = 0;
        // nextFloat in [0, 1) gives an end angle in [0, 1800), which is up to five turns.
        endAngle = mRandom.nextFloat() * 360 * 5;

    }

    @Override
    protected void resetStartEndPosition() {
        startX = xMax * 1.1f;
        endX = getRandomValue(0, xMax / 2);
        startY = getRandomValue(yMax * 0.7f, yMax);
        endY = getRandomValue(0, yMax * 0.2f);

    }

    @Override
    protected void updateAlpha() {
        alpha = mAlphaInterpolator.getInterpolation(currentProgress);
    }

    @Override
    protected void updateScale() {
        // Fixed at 1, so the accelerating scale interpolator has no visible effect.
        scale = 1.0f;
    }

}
