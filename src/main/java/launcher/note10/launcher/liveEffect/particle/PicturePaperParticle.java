/*
 * Paper-plane particle with a life of 10000 to 20000. Each life travels from y = yMax to y =
 * -1.2·yMax while x drifts from a start within 7/8 of the bound to an end offset from it. It
 * rotates up to ±360° about a random diagonal axis in the x-y plane, with alpha on a trapezoid
 * curve, and refreshes mBound after each position update.
 */
package launcher.note10.launcher.liveEffect.particle;

import android.view.animation.AccelerateDecelerateInterpolator;
import android.view.animation.LinearInterpolator;

import unnamed.MathUtils;
import unnamed.PathUtils;

import launcher.note10.launcher.liveEffect.TrapezoidInterpolator;

/**
 * 画中纸飞机
 *
 */
public class PicturePaperParticle extends Particle {
    protected PicturePaperParticle(int[] textures, int[] textureRefs, int[] productFlags) {
        super(textures, textureRefs, productFlags);
    }

    @Override
    protected void initInterpolator() {
        mXInterpolator = new LinearInterpolator();
        mYInterpolator = new LinearInterpolator();
        // This scale curve is set, but the empty updateScale means this class never applies it.
        mScaleInterpolator = new AccelerateDecelerateInterpolator();
        mAngleInterpolator = new LinearInterpolator();
        mAlphaInterpolator = new TrapezoidInterpolator(0.125f, 1.0f);
    }

    @Override
    protected void initMaxMinActiveTime() {
        minActiveTime = 10000;
        maxActiveTime = 20000;
    }

    @Override
    protected boolean needReset() {
        // Uses >=, so the plane resets on the tick where currentActiveTime reaches activeTime.
        return currentActiveTime >= activeTime;
    }

    @Override
    protected void resetAxis() {
        // The axis is one of four diagonals (±1, ±1, 0), so the plane tilts in the x-y plane only.
        axisX = mRandom.nextBoolean() ? 1.0f : -1.0f;
        axisY = mRandom.nextBoolean() ? 1.0f : -1.0f;
        axisZ = 0;
    }

    @Override
    protected void resetStartEndAngle() {
        startAngle = 0;
        // nextFloat = 0.25 gives (0.5 − 1)·360 = −180; the range covers [−360, 360).
        endAngle = (mRandom.nextFloat() * 2 - 1) * 360;
    }

    @Override
    protected void resetStartEndScale() {
        endScale = startScale = 1f;
    }

    @Override
    protected void resetStartEndY() {
        startY = yMax;
        // Ends 20% past the opposite bound: with yMax = 1, y runs from 1 to −1.2.
        endY = -startY * 1.2f;
    }

    @Override
    protected void resetStartEndX() {
        startX = PathUtils.randomSpread(mRandom, 2f, 1f) * xMax * 7 / 8;
        // Uses a wider factor of 6 than the bubble classes' 2 when offsetting the end x from
        // startX.
        endX = PathUtils.scaledOffset(PathUtils.randomSpread(mRandom, 2f, 1f), xMax, 6f, startX);
    }

    @Override
    protected void updateAlpha() {
        alpha = mAlphaInterpolator.getInterpolation(currentProgress);
    }

    @Override
    protected void updateScale() {

    }

    @Override
    protected void updatePosition() {
        // super runs first so that mBound matches the freshly updated x and y.
        super.updatePosition();
        getBound(mBound, x, y, 0);
    }
}
