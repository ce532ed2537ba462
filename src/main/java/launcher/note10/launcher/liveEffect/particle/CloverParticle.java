/*
 * Models a clover particle that drifts linearly from one outer edge to another over a random
 * lifetime, spinning by up to two turns either way and fading by alpha only, since scale stays at
 * 1.
 */
package launcher.note10.launcher.liveEffect.particle;

import android.view.animation.LinearInterpolator;

import launcher.note10.launcher.liveEffect.TrapezoidInterpolator;

import unnamed.PathUtils;

public final class CloverParticle extends Particle {

    @Override public final void initInterpolator() {
        mXInterpolator = new LinearInterpolator();
        mYInterpolator = new LinearInterpolator();
        mScaleInterpolator = new LinearInterpolator();
        mAngleInterpolator = new LinearInterpolator();
        mAlphaInterpolator = new TrapezoidInterpolator(0.16666667f, 1f);
    }

    @Override public final void initMaxMinActiveTime() {
        // The base class picks each particle's lifetime somewhere between these two bounds.
        minActiveTime = 8000;
        maxActiveTime = 16000;
    }

    @Override public final boolean needReset() {
        return currentActiveTime >= activeTime;
    }

    @Override public final void resetFixedWidth() {
        // The fixed width is a quarter of the smaller view side; for example, a 1080 by 2160 view
        // gives (int)(1080 / 4f) = 270.
        fixedWidth = (int) (Math.min(width, height) / 4f);
    }

    @Override public final void resetStartEndAngle() {
        startAngle = 0;
        // nextFloat() * 2 - 1 lies in [-1, 1), so endAngle lies in [-720, 720): up to two full
        // turns either way.
        endAngle = (mRandom.nextFloat() * 2 - 1) * 360 * 2;
    }

    @Override public final void resetStartEndPosition() {
        // Each particle starts either on the -xMax edge with a random startY, or on the yMax edge
        // with a random startX. It ends either past the xMax edge at 1.2 * xMax or past the -yMax
        // edge at -1.2 * yMax, so the path always crosses the view.
        boolean left = mRandom.nextBoolean();
        startX = left ? -xMax : PathUtils.scaleAndSubtract(xMax, 3, 4, (mRandom.nextFloat() * -xMax) / 4);
        startY = !left ? yMax : PathUtils.scaleAndAdd(yMax, 3, 4, (mRandom.nextFloat() * yMax) / 4);
        boolean right = mRandom.nextBoolean();
        endX = right ? xMax * 1.2f : PathUtils.scaleAndAdd(xMax, 3, 4, (mRandom.nextFloat() * xMax) / 4);
        endY = !right ? -yMax * 1.2f : PathUtils.scaleAndSubtract(yMax, 3, 4, (-mRandom.nextFloat() * yMax) / 4);
    }

    @Override public final void resetStartEndScale() {
    }

    @Override public final void updateAlpha() {
        alpha = mAlphaInterpolator.getInterpolation(currentProgress);
    }

    @Override public final void updateScale() {
        scale = 1;
    }

    public CloverParticle(int[] width, int[] height, int[] acc) {
        super(width, height, acc);
    }
}
