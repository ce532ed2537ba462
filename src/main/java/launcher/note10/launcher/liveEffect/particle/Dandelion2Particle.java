/*
 * Dandelion-seed particle with a life of 10000 to 18000. Each life starts beyond the negative x
 * bound near the vertical centre. A coin flip picks the exit: past the positive x bound, or past
 * the positive y bound. The seed spins up to five turns at fixed width, full opacity and scale 1.
 */
package launcher.note10.launcher.liveEffect.particle;

import android.view.animation.LinearInterpolator;

import unnamed.MathUtils;
import unnamed.PathUtils;

/**
 * 蒲公英动画
 *
 */
public  class Dandelion2Particle extends Particle {

    protected  Dandelion2Particle(int[] textures, int[] textureRefs, int[] productFlags) {
        super(textures, textureRefs, productFlags);

    }

    @Override
    protected void initMaxMinActiveTime() {
        minActiveTime = 10000;
        maxActiveTime = 18000;
    }

    @Override
    protected void initInterpolator() {
        // No z or alpha interpolator is set here, because updateAlpha and updateScale return
        // constants.
        LinearInterpolator mLinearInterpolator = new LinearInterpolator();
        mXInterpolator = mLinearInterpolator;
        mYInterpolator = mLinearInterpolator;
        mScaleInterpolator = mLinearInterpolator;
        mAngleInterpolator = mLinearInterpolator;
    }

    @Override
    protected void resetFixedWidth() {
        // Width is one twelfth of the shorter side. For example, 1080×2160 gives 90.
        fixedWidth = (int) (Math.min(width, height) / 12.0f);
    }

    @Override
    protected void resetStartEndAngle() {
        startAngle = 0;
        // nextFloat lies in [0, 1), so the end angle falls in [0, 1800), which is up to five full
        // turns.
        endAngle = mRandom.nextFloat() * 360 * 5;
    }



    @Override
    protected boolean isFixedWidth() {
        return true;
    }

    @Override
    protected void resetStartEndPosition() {
        // Starting between -1.2·xMax and -1.1·xMax places the seed outside the x bound before it
        // enters.
        startX = getRandomValue(-1.2f * xMax, -1.1f * xMax);
        startY = getRandomValue(-yMax / 4, yMax / 4);
        // One branch exits past the x bound with y spread by scaledOffset; the other exits past
        // the y bound with x spread the same way.
        if( mRandom.nextBoolean()){
            endX = 1.1f * xMax;
            endY = PathUtils.scaledOffset(mRandom.nextFloat(), yMax, 4f, 3f * yMax / 4);
        } else {
            endX = PathUtils.scaledOffset(mRandom.nextFloat(), xMax, 4f, 3f * xMax / 4);
            endY = 1.1f * yMax;
        }

    }

    @Override
    protected boolean needReset() {
        // Uses >=, so the seed resets on the tick where currentActiveTime reaches activeTime.
        return currentActiveTime >= activeTime;
    }

    @Override
    protected void updateAlpha() {
        alpha = 1.0f;
    }

    @Override
    protected void updateScale() {
        scale = 1.0f;
    }

    /**
     * Empty because updateScale always returns 1.
     */
    @Override
    protected void resetStartEndScale(){

    }
}
