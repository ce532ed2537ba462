/*
 * Implements a petal particle with linear motion and a trapezoid alpha fade. It has a random
 * rotation axis, up to eight turns of spin and a constant depth. The private flag chosen in
 * resetStartEndX decides, in resetStartEndY, whether the petal sweeps across the full width from a
 * random height or falls the full height from a random column. resetStartEndX must therefore run
 * before resetStartEndY.
 */
package launcher.note10.launcher.liveEffect.particle;

import android.view.animation.LinearInterpolator;

import launcher.note10.launcher.liveEffect.TrapezoidInterpolator;

public final class PetalParticle extends Particle {
    /**
     * Written only by resetStartEndX and read only by resetStartEndY, so it carries one reset's
     * choice between the two paths.
     */
    private boolean flag;

    public PetalParticle(int[] iArr, int[] iArr2, int[] iArr3) {
        super(iArr, iArr2, iArr3);
        this.flag = false;
    }

    @Override // launcher.note10.launcher.liveEffect.particle.Particle
    public final void initInterpolator() {
        this.mXInterpolator = new LinearInterpolator();
        this.mYInterpolator = new LinearInterpolator();
        this.mZInterpolator = this.mXInterpolator;
        this.mScaleInterpolator = new LinearInterpolator();
        this.mAngleInterpolator = new LinearInterpolator();
        this.mAlphaInterpolator = new TrapezoidInterpolator(0.125f);
    }

    @Override // launcher.note10.launcher.liveEffect.particle.Particle
    public final void initMaxMinActiveTime() {
        this.minActiveTime = 8000;
        // The lifetime range is 8000 to 16000, and needReset fires once currentActiveTime reaches
        // activeTime.
        this.maxActiveTime = 16000;
    }

    @Override // launcher.note10.launcher.liveEffect.particle.Particle
    public final boolean needReset() {
        return this.currentActiveTime >= this.activeTime;
    }

    @Override // launcher.note10.launcher.liveEffect.particle.Particle
    public final void resetAxis() {
        this.axisX = mRandom.nextFloat();
        this.axisY = mRandom.nextFloat();
        this.axisZ = mRandom.nextFloat();
    }

    @Override // launcher.note10.launcher.liveEffect.particle.Particle
    public final void resetStartEndAngle() {
        this.startAngle = 0.0f;
        // The end angle is drawn below 2880, which is up to eight turns.
        this.endAngle = mRandom.nextFloat() * 360.0f * 8.0f;
    }

    @Override // launcher.note10.launcher.liveEffect.particle.Particle
    public final void resetStartEndScale() {
    }

    @Override // launcher.note10.launcher.liveEffect.particle.Particle
    public final void resetStartEndX() {
        boolean nextBoolean = mRandom.nextBoolean();
        this.flag = nextBoolean;
        // When the flag is true, X runs from -xMax to xMax. Otherwise it starts in the left half
        // and ends in the right half, because -nextFloat times -xMax is a non-negative value.
        this.startX = nextBoolean ? -this.xMax : -mRandom.nextFloat() * this.xMax;
        this.endX = nextBoolean ? this.xMax : -mRandom.nextFloat() * (-this.xMax);
    }

    @Override // launcher.note10.launcher.liveEffect.particle.Particle
    public final void resetStartEndY() {
        // When the flag is true, Y runs from the upper half down into the lower half. Otherwise it
        // spans the full range from yMax to -yMax.
        this.startY = this.flag ? mRandom.nextFloat() * this.yMax : this.yMax;
        this.endY = this.flag ? mRandom.nextFloat() * (-this.yMax) : -this.yMax;
    }

    @Override // launcher.note10.launcher.liveEffect.particle.Particle
    public final void resetStartEndZ() {
        // Start and end Z take the same value, drawn up to 0.8 times zMax, so depth stays constant
        // over the lifetime.
        float randomValue = getRandomValue(0.0f, this.zMax * 0.8f);
        this.endZ = randomValue;
        this.startZ = randomValue;
    }

    @Override // launcher.note10.launcher.liveEffect.particle.Particle
    public final void updateAlpha() {
        this.alpha = this.mAlphaInterpolator.getInterpolation(this.currentProgress);
    }

    @Override // launcher.note10.launcher.liveEffect.particle.Particle
    public final void updateAngle() {
        super.updateAngle();
    }

    @Override // launcher.note10.launcher.liveEffect.particle.Particle
    public final void updateScale() {
        this.scale = 1.0f;
    }
}
