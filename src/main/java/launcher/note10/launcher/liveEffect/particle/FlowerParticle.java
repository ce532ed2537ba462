/*
 * Flower particle with a life of 5000 to 10000. It keeps Particle's default interpolators except
 * alpha, which follows a trapezoid curve. Start and end x and y are drawn independently within 1.2
 * times each bound. Projection rotation is enabled, with random start and end projection angles.
 */
package launcher.note10.launcher.liveEffect.particle;

import unnamed.MathUtils;
import unnamed.PathUtils;

import launcher.note10.launcher.liveEffect.TrapezoidInterpolator;

/**
 * 四周内散盛开的花
 *
 */
public class FlowerParticle extends Particle {
    protected FlowerParticle(int[] textures, int[] textureRefs, int[] productFlags) {
        super(textures, textureRefs, productFlags);
    }

    @Override
    protected void initInterpolator() {
        // super runs first so the other channels keep their base defaults; only alpha is then
        // replaced.
        super.initInterpolator();
        mAlphaInterpolator = new TrapezoidInterpolator(0.125f);
    }

    @Override
    protected void initMaxMinActiveTime() {
        minActiveTime = 5000;
        maxActiveTime = 10000;
    }

    @Override
    protected boolean needReset() {
        // Uses >=, so the flower resets as soon as currentActiveTime reaches activeTime.
        return currentActiveTime >= activeTime;
    }

    @Override
    protected void resetProjectionAngle() {
        // Start and end projection angles come from separate getRandomValue calls, over 60–360 and
        // 0–360.
        startProjectionAngle = getRandomValue(60, 360);
        endProjectionAngle = getRandomValue(0, 360);
    }

    @Override
    protected void resetStartEndAngle() {

        super.resetStartEndAngle();
    }

    @Override
    protected void resetStartEndScale() {

        // One draw feeds both start and end, so scale is fixed for the life.
        startScale = endScale = MathUtils.randomFloat(mRandom, 0.7f, 0.3f);
    }

    @Override
    protected void resetStartEndY() {

        // A draw of 0.5 with yMax = 1 gives 0.6; bounds of ±1.2 let flowers begin or end slightly
        // off-screen.
        startY = getRandomValue(-1, 1) * 1.2f * yMax;
        endY = getRandomValue(-1, 1) * 1.2f * yMax;
    }

    @Override
    protected void resetStartEndX() {

        startX = getRandomValue(-1, 1) * 1.2f * xMax;
        endX = getRandomValue(-1, 1) * 1.2f * xMax;
    }

    @Override
    protected void updateAlpha() {
        alpha = mAlphaInterpolator.getInterpolation(currentProgress);
    }

    @Override
    protected boolean isSupportProjectionRotation() {
        return true;
    }
}
