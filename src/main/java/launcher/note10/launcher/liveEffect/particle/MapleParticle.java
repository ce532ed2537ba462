/*
 * Moves a leaf across the view while it spins about a random axis, at a constant random depth and
 * scale 1. resetStartEndX flips a coin into flag, and resetStartEndY reads it, so the X reset must
 * run before the Y reset in each cycle or Y uses the previous run's flag. A true flag sends the
 * leaf from the left edge to the right edge; a false flag sends it from the top edge to the bottom
 * edge. The two variants differ only in how far the leaf spins.
 */
package launcher.note10.launcher.liveEffect.particle;

import android.view.animation.LinearInterpolator;

import java.util.Random;

import launcher.note10.launcher.liveEffect.TrapezoidInterpolator;

public final class MapleParticle extends Particle {
    private boolean flag = false;
    /**
     * 0 allows up to four turns of spin in resetStartEndAngle, and any other value allows up to
     * eight; every other method behaves the same for both.
     */
    public final int variant;

    public MapleParticle(int[] iArr, int[] iArr2, int[] iArr3, int i) {
        super(iArr, iArr2, iArr3);
        this.variant = i;
    }

    @Override
    public final void initInterpolator() {
        switch (this.variant) {
            case 0:
                this.mXInterpolator = new LinearInterpolator();
                this.mYInterpolator = new LinearInterpolator();
                // Z reuses the X interpolator object.
                this.mZInterpolator = this.mXInterpolator;
                this.mScaleInterpolator = new LinearInterpolator();
                this.mAngleInterpolator = new LinearInterpolator();
                this.mAlphaInterpolator = new TrapezoidInterpolator(0.125f);
                return;
            default:
                this.mXInterpolator = new LinearInterpolator();
                this.mYInterpolator = new LinearInterpolator();
                this.mZInterpolator = this.mXInterpolator;
                this.mScaleInterpolator = new LinearInterpolator();
                this.mAngleInterpolator = new LinearInterpolator();
                this.mAlphaInterpolator = new TrapezoidInterpolator(0.125f);
                return;
        }
    }

    @Override
    public final void initMaxMinActiveTime() {
        switch (this.variant) {
            case 0:
                this.minActiveTime = 8000;
                this.maxActiveTime = 16000;
                return;
            default:
                this.minActiveTime = 8000;
                this.maxActiveTime = 16000;
                return;
        }
    }

    @Override
    public final boolean needReset() {
        switch (this.variant) {
            case 0:
                // Ends purely on lifetime; leaving the view does not trigger a reset here.
                return this.currentActiveTime >= this.activeTime;
            default:
                return this.currentActiveTime >= this.activeTime;
        }
    }

    @Override
    public final void resetAxis() {
        int i = this.variant;
        Random random = Particle.mRandom;
        switch (i) {
            case 0:
                // Each axis component is drawn from [0, 1), so the rotation axis never has a
                // negative component.
                this.axisX = random.nextFloat();
                this.axisY = random.nextFloat();
                this.axisZ = random.nextFloat();
                return;
            default:
                this.axisX = random.nextFloat();
                this.axisY = random.nextFloat();
                this.axisZ = random.nextFloat();
                return;
        }
    }

    @Override
    public final void resetStartEndAngle() {
        switch (this.variant) {
            case 0:
                this.startAngle = 0.0f;
                // Up to 1440 degrees for variant 0, against 2880 for other variants.
                this.endAngle = Particle.mRandom.nextFloat() * 360.0f * 4.0f;
                return;
            default:
                this.startAngle = 0.0f;
                this.endAngle = Particle.mRandom.nextFloat() * 360.0f * 8.0f;
                return;
        }
    }

    private final void resetStartEndScaleMaple() {
    }

    private final void resetStartEndScalePetal() {
    }

    @Override
    public final void resetStartEndScale() {
        // The switch has no cases, so start and end scale keep whatever values they already had;
        // updateScale pins the drawn scale to 1 regardless.
        switch (this.variant) {
        }
    }

    @Override
    public final void resetStartEndX() {
        int i = this.variant;
        Random random = Particle.mRandom;
        switch (i) {
            case 0:
                // flag is stored for resetStartEndY. When it is true, the leaf crosses from x =
                // -xMax to x = xMax. When it is false, two separate draws r1 and r2 in [0, 1) give
                // startX = -r1 * xMax in the left half and endX = r2 * xMax in the right half. For
                // example, xMax = 1, r1 = 0.3 and r2 = 0.6 give a path from -0.3 to 0.6.
                this.flag = Particle.mRandom.nextBoolean();
                this.startX = this.flag ? -this.xMax : (-random.nextFloat()) * this.xMax;
                this.endX = this.flag ? this.xMax : (-random.nextFloat()) * (-this.xMax);
                return;
            default:
                this.flag = Particle.mRandom.nextBoolean();
                this.startX = this.flag ? -this.xMax : (-random.nextFloat()) * this.xMax;
                this.endX = this.flag ? this.xMax : (-random.nextFloat()) * (-this.xMax);
                return;
        }
    }

    @Override
    public final void resetStartEndY() {
        switch (this.variant) {
            case 0:
                // Reads the flag set in resetStartEndX. A side-crossing leaf starts in the upper
                // half and ends in the lower half, while a top-to-bottom leaf goes from yMax to
                // -yMax.
                this.startY = this.flag ? Particle.mRandom.nextFloat() * this.yMax : this.yMax;
                this.endY = this.flag ? Particle.mRandom.nextFloat() * (-this.yMax) : -this.yMax;
                return;
            default:
                this.startY = this.flag ? Particle.mRandom.nextFloat() * this.yMax : this.yMax;
                this.endY = this.flag ? Particle.mRandom.nextFloat() * (-this.yMax) : -this.yMax;
                return;
        }
    }

    @Override
    public final void resetStartEndZ() {
        switch (this.variant) {
            case 0:
                // Depth is fixed for the run because start and end are equal.
                this.endZ = Particle.getRandomValue(0.0f, this.zMax * 0.8f);
                this.startZ = this.endZ;
                return;
            default:
                this.endZ = Particle.getRandomValue(0.0f, this.zMax * 0.8f);
                this.startZ = this.endZ;
                return;
        }
    }

    @Override
    public final void updateAlpha() {
        switch (this.variant) {
            case 0:
                this.alpha = this.mAlphaInterpolator.getInterpolation(this.currentProgress);
                return;
            default:
                this.alpha = this.mAlphaInterpolator.getInterpolation(this.currentProgress);
                return;
        }
    }

    @Override
    public final void updateScale() {
        switch (this.variant) {
            case 0:
                this.scale = 1.0f;
                return;
            default:
                this.scale = 1.0f;
                return;
        }
    }
}
