/*
 * Models two kinds of dandelion particle selected by type. Type 0 is a small seed that spins up to
 * five turns while drifting from near the -xMax/-yMax corner out past the xMax or yMax edge, over
 * 10 to 18 seconds. Type 1 stays at one fixed spot near that corner and sways by a small angle
 * around a custom pivot placed up its texture height. Its lifetime is exactly 10000. Both types
 * use a constant alpha of 1 and a scale of 1.
 */
package launcher.note10.launcher.liveEffect.particle;

import android.view.animation.AccelerateDecelerateInterpolator;
import android.view.animation.DecelerateInterpolator;
import android.view.animation.LinearInterpolator;

import launcher.note10.launcher.liveEffect.PolylineInterpolator;
import launcher.note10.launcher.liveEffect.TrapezoidInterpolator;

import unnamed.PathUtils;

public final class DandelionParticle extends Particle {

    private PolylineInterpolator mAngleInterpolator2;

    @Override public final void initInterpolator() {
        mXInterpolator = new LinearInterpolator();
        mYInterpolator = new LinearInterpolator();
        mScaleInterpolator = new LinearInterpolator();
        mAngleInterpolator = new LinearInterpolator();
        mAlphaInterpolator = new TrapezoidInterpolator(0.125f);

        // This second angle curve drives only type 1's sway; segment 0 eases with deceleration and
        // segment 1 with accelerate-decelerate.
        mAngleInterpolator2 = new PolylineInterpolator(0, 1, 0);
        mAngleInterpolator2.setInterpolator(new DecelerateInterpolator(), 0);
        mAngleInterpolator2.setInterpolator(new AccelerateDecelerateInterpolator(), 1);
    }

    @Override public final void initMaxMinActiveTime() {
        switch (this.type) {
            case 0:
                minActiveTime = 10000;
                maxActiveTime = 18000;
                break;
            case 1:
                minActiveTime = 10000;
                maxActiveTime = 10000;
                break;
        }
    }

    @Override public final boolean isCustomAxisOfRotation() {
        return type == 1;
    }

    @Override public final boolean isFixedWidth() {
        return true;
    }

    @Override public final boolean needReset() {
        return currentActiveTime >= activeTime;
    }

    @Override public final void resetAxis() {
        axisX = 0;
        axisY = 0;
        // Rotation is about the z axis, so the texture turns in the screen plane.
        axisZ = 1;
    }

    @Override public final void resetCustomAxisOfRotation() {
        if (this.type == 1) {
            customAxisEndX = customAxisStartX = 0;
            // For type 1, the pivot sits straight up or down from the centre by one texture height
            // in percentage units, so the head swings around its stem end.
            customAxisEndY = customAxisStartY = -getHeightPercentage(this.getTextureHeight());
            customAxisEndZ = 1;
        }
    }

    @Override public final void resetFixedWidth() {
        switch (this.type) {
            case 0:
            // Type 0 seeds are a twelfth of the smaller side; for example, 1080 gives (int)(1080 /
            // 12f) = 90.
            fixedWidth = (int) (Math.min(width, height) / 12f);
                break;
            case 1:
                fixedWidth = (int) (3f * Math.min(width, height) / 8f);
                break;
        }
    }

    @Override public final void resetStartEndAngle() {
        switch (this.type) {
            case 0:
                startAngle = 0;
                // Type 0 ends at a random angle in [0, 1800), up to five turns. Type 1 leaves
                // these angles unset and uses updateAngle instead.
                endAngle = (mRandom.nextFloat() * 360) * 5;
                break;
        }
    }

    @Override public final void resetStartEndPosition() {
        switch (this.type) {
            case 0: {
                // Type 0 starts offset from the -xMax/-yMax corner by the same
                // 3/8-of-the-smaller-side size that type 1 uses for its fixed width.
                float w = 3f * Math.min(width, height) / 8f;
                int h = textureHeight[1];
                startX = -xMax + getWidthPercentage((int) w);
                startY = -yMax + (getHeightPercentage((int) ((w / h) * h)) * 2) * 0.8f;

                boolean left = mRandom.nextBoolean();
                // The same coin flip picks the exit: either past the xMax edge at 1.1 * xMax, or
                // past the yMax edge at 1.1 * yMax, with the other coordinate random.
                endX = left ? xMax * 1.1f : PathUtils.scaleAndAdd(mRandom.nextFloat(), xMax, 4, (xMax * 3f) / 4);
                endY = left ? PathUtils.scaleAndAdd(mRandom.nextFloat(), yMax, 4, (yMax * 3f) / 4) : yMax * 1.1f;
            }
            break;

            case 1: {
                // Start and end are equal, so a type 1 particle never moves; only its angle
                // changes.
                startX = endX = -xMax + getWidthPercentage(this.getTextureWidth());
                startY = endY = -yMax + getHeightPercentage(this.getTextureHeight());
            }
            break;
        }
    }

    @Override public final void resetStartEndScale() {

    }

    @Override public final void updateAlpha() {
        alpha = 1f;
    }

    @Override public final void updateAngle() {
        switch (this.type) {
            case 0:
                super.updateAngle();
                break;
            case 1:
                // The sway angle is 10 times the polyline value at the current progress.
                angle = 10 * mAngleInterpolator2.getInterpolation(currentProgress);
                break;
        }
    }

    @Override public final void updateScale() {
        scale = 1;
    }

    public DandelionParticle(int[] width, int[] height, int[] acc, int type, int[] textureSize, boolean randomReset) {
        super(width, height, acc, type, textureSize, randomReset);
    }
}
