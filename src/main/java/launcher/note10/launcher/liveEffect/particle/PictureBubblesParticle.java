/*
 * Picture-bubble particle with a life of 8000 to 16000. x start and end are spread within 7/8 of
 * the x bound. y starts at an offset from zero and ends at an offset from that start. Motion is
 * linear, the angle stays 0 and alpha follows a trapezoid curve. After each base position update
 * the particle refreshes mBound at the new x, y.
 */
package launcher.note10.launcher.liveEffect.particle;

import android.view.animation.LinearInterpolator;

import unnamed.MathUtils;
import unnamed.PathUtils;

import launcher.note10.launcher.liveEffect.TrapezoidInterpolator;

/**
 * 画中泡泡
 *
 */
public class PictureBubblesParticle extends Particle {
    protected PictureBubblesParticle(int[] textures, int[] textureRefs, int[] productFlags) {
        super(textures, textureRefs, productFlags);
    }

    @Override
    protected void initInterpolator() {
        LinearInterpolator mLinearInterpolator = new LinearInterpolator();
        mXInterpolator = mLinearInterpolator;
        mYInterpolator = mLinearInterpolator;
        mScaleInterpolator = mLinearInterpolator;
        mAngleInterpolator = mLinearInterpolator;
        mAlphaInterpolator = new TrapezoidInterpolator(0.125f, 0.75f);
    }

    @Override
    protected void initMaxMinActiveTime() {
        minActiveTime = 8000;
        maxActiveTime = 16000;
    }

    @Override
    protected boolean needReset() {
        // Strictly greater, so the particle lives through the tick on which the times are equal.
        return currentActiveTime > activeTime;
    }

    /**
     * Empty, like updateScale below, so this class never sets a scale value itself.
     */
    @Override
    protected void resetStartEndScale() {
    }

    @Override
    protected void resetStartEndAngle() {

    }

    @Override
    protected void resetStartEndY() {
        startY = PathUtils.scaledOffset(PathUtils.randomSpread(mRandom, 2f, 1f), yMax, 2f, 0f);
        endY = PathUtils.scaledOffset(PathUtils.randomSpread(mRandom, 2f, 1f), yMax, 2f, startY);
    }

    @Override
    protected void resetStartEndX() {
        // randomSpread returns a float, so the *7/8 is float arithmetic with no integer
        // truncation.
        startX = PathUtils.randomSpread(mRandom, 2f, 1f) * xMax * 7 / 8;
        endX = PathUtils.randomSpread(mRandom, 2f, 1f) * xMax * 7 / 8;
    }

    @Override
    protected void updateAlpha() {
        alpha = mAlphaInterpolator.getInterpolation(currentProgress);
    }

    @Override
    protected void updateAngle() {
        // Angle is pinned to 0, so mAngleInterpolator has no effect here.
        angle = 0f;
    }
    @Override
    protected void updateScale() {
    }
    @Override
    protected void updatePosition() {
        // super runs first so that getBound uses this tick's x and y rather than the previous
        // ones.
        super.updatePosition();
        getBound(mBound, x, y, 0);
    }
}
