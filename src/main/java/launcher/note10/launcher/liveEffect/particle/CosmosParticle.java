/*
 * Models a cosmos particle that crosses the view on the diagonal from (-xMax, -yMax) to (xMax,
 * yMax). It spins up to two turns, uses random projection angles, and fades in and out through a
 * trapezoid alpha curve. Its reset is gated by a static flag that all instances share.
 */
package launcher.note10.launcher.liveEffect.particle;

import launcher.note10.launcher.liveEffect.TrapezoidInterpolator;

import unnamed.MathUtils;

public final class CosmosParticle extends Particle {

    /**
     * These statics belong to the class, so every CosmosParticle reads and writes the same values.
     */
    public static long sLastShowTimes;
    public static boolean sFocusReset;

    @Override public final void initInterpolator() {
        super.initInterpolator();
        mAlphaInterpolator = new TrapezoidInterpolator(0.125f);
    }

    @Override public final void initMaxMinActiveTime() {
        minActiveTime = 10000;
        maxActiveTime = 14000;
    }

    @Override public final boolean needReset() {
        // Once any particle runs past its lifetime, the shared flag is cleared for all of them.
        // After that, none of them reports a reset until outside code sets sFocusReset again.
        if (activeTime < currentActiveTime) {
            sFocusReset = false;
        }
        return currentActiveTime >= activeTime && sFocusReset;
    }

    @Override public final void resetProjectionAngle() {
        startProjectionAngle = (mRandom.nextFloat() * 2 - 1) * 360;
        // Both projection angles fall in [-360, 360), chosen independently for the start and the
        // end.
        endProjectionAngle = (mRandom.nextFloat() * 2 - 1) * 360;
    }

    @Override public final void resetStartEndAngle() {
        startAngle = 0;
        endAngle = (mRandom.nextFloat() * 2 - 1) * 360 * 2;
    }

    @Override public final void resetStartEndScale() {
        // Start and end scale get the same value, so the size does not change over the lifetime.
        startScale = endScale = MathUtils.randomFloat(mRandom, 0.5f, 0.5f);
    }

    @Override public final void resetStartEndX() {
        startX = -xMax;
        endX = xMax;
    }

    @Override public final void resetStartEndY() {
        startY = -yMax;
        endY = yMax;
    }

    @Override public final void updateAlpha() {
        alpha = mAlphaInterpolator.getInterpolation(currentProgress);
    }

    public CosmosParticle(int[] width, int[] height, int[] acc) {
        super(width, height, acc);
    }
}
