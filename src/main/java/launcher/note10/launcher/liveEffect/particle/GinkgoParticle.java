/*
 * Carries a ginkgo leaf from a random point on the left or top edge toward an end point in one
 * fixed down-right direction, while it spins about a random axis. init sizes the travel distance,
 * and resetStartEndPosition picks the start and end from it. needReset ends the run when the
 * lifetime expires or when the leaf passes 10% beyond the right or bottom edge. Scale is pinned to
 * 1, and alpha follows a trapezoid interpolator over progress.
 */
package launcher.note10.launcher.liveEffect.particle;

import android.view.animation.LinearInterpolator;

import java.util.Random;

import launcher.note10.launcher.liveEffect.TrapezoidInterpolator;

import unnamed.PathUtils;

public final class GinkgoParticle extends Particle {
    private boolean flag = false;
    private float dis = 0.0f;

    @Override
    public final void init() {
        super.init();
        // This is twice the centre-to-corner distance, which is the full diagonal: xMax = 3 and
        // yMax = 4 give 2 * 5 = 10. No segment this long fits inside the view, so the end point
        // always lies outside it.
        this.dis = (float) Math.sqrt(this.yMax * this.yMax + this.xMax * this.xMax) * 2.0f;
    }

    @Override
    public final void initInterpolator() {
        this.mXInterpolator = new LinearInterpolator();
        this.mYInterpolator = new LinearInterpolator();
        // Z shares the X interpolator object.
        this.mZInterpolator = this.mXInterpolator;
        this.mScaleInterpolator = new LinearInterpolator();
        this.mAngleInterpolator = new LinearInterpolator();
        this.mAlphaInterpolator = new TrapezoidInterpolator(0.125f);
    }

    @Override
    public final void initMaxMinActiveTime() {
        this.minActiveTime = 8000;
        this.maxActiveTime = 16000;
    }

    @Override
    public final boolean needReset() {
        return this.currentActiveTime >= this.activeTime || this.x > this.xMax * 1.1f || this.y < (-this.yMax) * 1.1f;
    }

    @Override
    public final void resetAxis() {
        Random random = Particle.mRandom;
        this.axisX = random.nextFloat();
        this.axisY = random.nextFloat();
        this.axisZ = random.nextFloat();
    }

    @Override
    public final void resetStartEndAngle() {
        this.startAngle = 0.0f;
        // Up to eight full turns: a value in [0, 1) times 2880 degrees.
        this.endAngle = Particle.mRandom.nextFloat() * 360.0f * 8.0f;
    }

    @Override
    public final void resetStartEndPosition() {
        this.flag = Particle.mRandom.nextBoolean();
        // When flag is true the leaf starts on the left edge at a random height; when false it
        // starts on the top edge at a random x.
        this.startX = this.flag ? -this.xMax : PathUtils.nextScaledFloat(Particle.mRandom, 2.0f, 1.0f) * this.xMax;
        this.startY = this.flag ? PathUtils.nextScaledFloat(Particle.mRandom, 2.0f, 1.0f) * this.yMax : this.yMax;
        // The end is the start moved dis along a fixed angle whose cosine and sine are both
        // positive, so x grows and y falls.
        this.endX = this.startX + (float) (Math.cos(0.6981317007977318d) * this.dis);
        this.endY = this.startY - (float) (Math.sin(0.6981317007977318d) * this.dis);
        this.endZ = Particle.getRandomValue(0.0f, this.zMax * 0.8f);
        this.startZ = this.endZ;
    }

    @Override
    public final void resetStartEndScale() {
    }

    @Override
    public final void updateAlpha() {
        this.alpha = this.mAlphaInterpolator.getInterpolation(this.currentProgress);
    }

    @Override
    public final void updateScale() {
        this.scale = 1.0f;
    }

    public GinkgoParticle(int[] iArr, int[] iArr2, int[] iArr3) {
        super(iArr, iArr2, iArr3);
    }
}
