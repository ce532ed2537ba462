/*
 * Bundles several particle behaviours in one Particle subclass, chosen by variant. Every
 * overridden hook switches on variant and either sets its own values or defers to Particle.
 * initInterpolator picks the interpolators that the update hooks read together with
 * currentProgress. The reset hooks choose axes, angles, positions, scales and widths. Variant 4
 * also switches on the inherited type to place a fixed-width texture at a set offset from a
 * corner, spinning some types in place.
 */
package launcher.note10.launcher.liveEffect.particle;

import android.view.animation.AccelerateDecelerateInterpolator;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.LinearInterpolator;

import unnamed.HashUtils;
import unnamed.PathUtils;

import launcher.note10.launcher.liveEffect.PolylineInterpolator;
import launcher.note10.launcher.liveEffect.TrapezoidInterpolator;

public final class Peach1Particle extends Particle {
    /**
     * The four-argument constructor accepts the caller's value; the six-argument one always stores
     * 4. Values outside 0–4 fall through to the default branch of every switch.
     */
    public final int variant;

    public Peach1Particle(int[] iArr, int[] iArr2, int[] iArr3, int variant) {
        super(iArr, iArr2, iArr3);
        this.variant = variant;
    }

    /**
     * Variants other than 4 are unreachable through this constructor, so the type-based branches
     * are used only by particles built here.
     */
    public Peach1Particle(int[] iArr, int[] iArr2, int[] iArr3, int i, int[] iArr4, boolean z) {
        super(iArr, iArr2, iArr3, i, iArr4, z);
        this.variant = 4;
    }

    @Override // launcher.note10.launcher.liveEffect.particle.Particle
    public void initInterpolator() {
        switch (this.variant) {
            case 0:
                this.mXInterpolator = new LinearInterpolator();
                // mZInterpolator is copied from mXInterpolator and mScaleInterpolator from
                // mZInterpolator, so X, Z and scale share one LinearInterpolator. No alpha
                // interpolator is set here.
                this.mYInterpolator = new PolylineInterpolator(0.0f, 1.0f, 0.0f, 1.0f, 0.0f, 1.0f, 0.0f);
                this.mZInterpolator = this.mXInterpolator;
                this.mScaleInterpolator = this.mZInterpolator;
                this.mAngleInterpolator = new PolylineInterpolator(0.0f, 1.0f, 0.0f, 1.0f, 0.0f);
                return;
            case 1:
                // A single instance serves X, Y, scale and angle. Z and alpha are left as they
                // were.
                LinearInterpolator linear = new LinearInterpolator();
                this.mXInterpolator = linear;
                this.mYInterpolator = linear;
                this.mScaleInterpolator = linear;
                this.mAngleInterpolator = linear;
                return;
            case 2:
                // One AccelerateInterpolator with factor 2 drives X, Y, Z and scale. updateAlpha
                // for this variant reads the trapezoid set just below.
                AccelerateInterpolator accelerate = new AccelerateInterpolator(2.0f);
                this.mXInterpolator = accelerate;
                this.mYInterpolator = accelerate;
                this.mZInterpolator = accelerate;
                this.mScaleInterpolator = accelerate;
                this.mAlphaInterpolator = new TrapezoidInterpolator(0.0f, 0.9f);
                this.mAngleInterpolator = new LinearInterpolator();
                return;
            case 3:
                // Separate instances are used here. The trapezoid alpha set here is what
                // updateAlpha reads for variant 3.
                this.mXInterpolator = new LinearInterpolator();
                this.mYInterpolator = new LinearInterpolator();
                this.mScaleInterpolator = new AccelerateDecelerateInterpolator();
                this.mAngleInterpolator = new LinearInterpolator();
                this.mAlphaInterpolator = new TrapezoidInterpolator(0.125f, 1.0f);
                return;
            default:
                // Variant 4 and any unknown value keep Particle's interpolators.
                super.initInterpolator();
                return;
        }
    }

    @Override // launcher.note10.launcher.liveEffect.particle.Particle
    public void initMaxMinActiveTime() {
        switch (this.variant) {
            case 0:
                this.maxActiveTime = 10000;
                this.minActiveTime = 8000;
                return;
            case 1:
                // Gives variant 1 a lifetime range of 10000 to 18000. Variant 3 below gets 10000
                // to 20000, variant 0 gets 8000 to 10000, and variant 2 gets 6000 to 12000.
                int i = 10000;
                this.minActiveTime = i;
                this.maxActiveTime = i + 8000;
                return;
            case 2:
                this.maxActiveTime = 12000;
                this.minActiveTime = 6000;
                return;
            case 3:
                this.minActiveTime = 10000;
                this.maxActiveTime = 10000 + 10000;
                return;
            default:
                super.initMaxMinActiveTime();
                return;
        }
    }

    @Override // launcher.note10.launcher.liveEffect.particle.Particle
    public boolean isCustomAxisOfRotation() {
        switch (this.variant) {
            case 0:
                // Only variant 0 reports a custom axis, and it is also the only variant for which
                // resetCustomAxisOfRotation sets any values.
                return true;
            default:
                return super.isCustomAxisOfRotation();
        }
    }

    @Override // launcher.note10.launcher.liveEffect.particle.Particle
    public boolean isFixedWidth() {
        switch (this.variant) {
            // Variants 1 and 4 report a fixed width, matching the two branches of resetFixedWidth.
            case 1:
                return true;
            case 4:
                return true;
            default:
                return super.isFixedWidth();
        }
    }

    @Override // launcher.note10.launcher.liveEffect.particle.Particle
    public final boolean needReset() {
        // Variants 0 and 2 reset only once currentActiveTime is strictly past activeTime, while 1
        // and 3 reset on reaching it. Variant 4 and unknown values always return false.
        switch (this.variant) {
            case 0:
                return this.currentActiveTime > this.activeTime;
            case 1:
                return this.currentActiveTime >= this.activeTime;
            case 2:
                return this.currentActiveTime > this.activeTime;
            case 3:
                return this.currentActiveTime >= this.activeTime;
            default:
                return false;
        }
    }

    @Override // launcher.note10.launcher.liveEffect.particle.Particle
    public void resetAxis() {
        switch (this.variant) {
            case 3:
                // Each component is independently 1 or -1 and Z is 0, giving one of four diagonal
                // axes in the X-Y plane.
                this.axisX = mRandom.nextBoolean() ? 1.0f : -1.0f;
                this.axisY = mRandom.nextBoolean() ? 1.0f : -1.0f;
                this.axisZ = 0.0f;
                return;
            default:
                super.resetAxis();
                return;
        }
    }

    @Override // launcher.note10.launcher.liveEffect.particle.Particle
    public void resetCustomAxisOfRotation() {
        switch (this.variant) {
            case 0:
                // The start point is set from the texture's size, and the end point copies it with
                // Z set to 1.
                this.customAxisStartX = -getWidthPercentage(getTextureWidth());
                this.customAxisStartY = ((float) getTextureHeight()) / this.height;
                this.customAxisEndX = this.customAxisStartX;
                this.customAxisEndY = this.customAxisStartY;
                this.customAxisEndZ = 1.0f;
                return;
            default:
                return;
        }
    }

    @Override // launcher.note10.launcher.liveEffect.particle.Particle
    public void resetFixedWidth() {
        switch (this.variant) {
            case 1:
                // The width is the shorter side divided by 12, truncated. For example, with width
                // 1080 and height 2340 it is 1080 / 12 = 90.
                this.fixedWidth = (int) (Math.min(this.width, this.height) / 12.0f);
                return;
            case 4:
                // Each type divides the shorter side by its own factor, with types 2 and 5 sharing
                // 8 and types 3 and 6 sharing 6.5. For example, 1080 / 2.3 = 469.56 truncates to
                // 469. Unknown types leave fixedWidth unchanged.
                switch (this.type) {
                    case 0:
                        this.fixedWidth = (int) (Math.min(this.width, this.height) / 2.0f);
                        return;
                    case 1:
                        this.fixedWidth = (int) (Math.min(this.width, this.height) / 2.3f);
                        return;
                    case 2:
                    case 5:
                        this.fixedWidth = (int) (Math.min(this.width, this.height) / 8.0f);
                        return;
                    case 3:
                    case 6:
                        this.fixedWidth = (int) (Math.min(this.width, this.height) / 6.5f);
                        return;
                    case 4:
                        this.fixedWidth = (int) (Math.min(this.width, this.height) / 8.5f);
                        return;
                    default:
                        return;
                }
            default:
                return;
        }
    }

    @Override // launcher.note10.launcher.liveEffect.particle.Particle
    public void resetSpeedAngle() {
        switch (this.variant) {
            case 4:
                // Each call of updateAngle for types 2–6 adds this step of plus or minus 0.5.
                // Other variants leave speedAngle untouched and do not call Particle.
                this.speedAngle = mRandom.nextBoolean() ? 0.5f : -0.5f;
                return;
            default:
                return;
        }
    }

    @Override // launcher.note10.launcher.liveEffect.particle.Particle
    public void resetStartEndAngle() {
        switch (this.variant) {
            case 0:
                // Only startAngle is set. updateAngle for variant 0 multiplies it by the angle
                // interpolator, so the angle moves between 0 and -5 while interpolation stays
                // within 0 to 1.
                this.startAngle = -5.0f;
                return;
            case 1:
                this.startAngle = 0.0f;
                // The end angle is drawn below 1800, which is up to five turns.
                this.endAngle = mRandom.nextFloat() * 360.0f * 5.0f;
                return;
            case 2:
                this.startAngle = 0.0f;
                this.endAngle = mRandom.nextFloat() * 360.0f * 5.0f;
                return;
            case 3:
                this.startAngle = 0.0f;
                // The end angle is drawn between -360 and 360.
                this.endAngle = (mRandom.nextFloat() * 2.0f - 1.0f) * 360.0f;
                return;
            default:
                super.resetStartEndAngle();
                return;
        }
    }

    @Override // launcher.note10.launcher.liveEffect.particle.Particle
    public void resetStartEndPosition() {
        switch (this.variant) {
            case 1:
                // The particle starts just beyond -xMax, at 1.1 to 1.2 times it, with Y within a
                // quarter of yMax of centre. A coin flip below then chooses whether it ends past
                // +xMax or past +yMax.
                this.startX = getRandomValue(-this.xMax * 1.2f, -this.xMax * 1.1f);
                this.startY = getRandomValue(-this.yMax / 4.0f, this.yMax / 4.0f);
                if (mRandom.nextBoolean()) {
                    this.endX = this.xMax * 1.1f;
                    this.endY = PathUtils.mulDivAdd(mRandom.nextFloat(), this.yMax, 4.0f, this.yMax * 3.0f / 4.0f);
                    return;
                }
                this.endX = PathUtils.mulDivAdd(mRandom.nextFloat(), this.xMax, 4.0f, this.xMax * 3.0f / 4.0f);
                this.endY = this.yMax * 1.1f;
                return;
            case 2:
                // The particle starts beyond +xMax and ends in the first half of the X range. Y
                // moves from the top 30% of the range toward the lowest 20%.
                this.startX = this.xMax * 1.1f;
                this.endX = getRandomValue(0.0f, this.xMax / 2.0f);
                this.startY = getRandomValue(this.yMax * 0.7f, this.yMax);
                this.endY = getRandomValue(0.0f, 0.2f * this.yMax);
                return;
            default:
                super.resetStartEndPosition();
                return;
        }
    }

    @Override // launcher.note10.launcher.liveEffect.particle.Particle
    public void resetStartEndScale() {
        switch (this.variant) {
            case 1:
                // Variant 1 leaves the start and end scales at whatever they already hold.
                return;
            case 3:
                this.endScale = 1.0f;
                this.startScale = 1.0f;
                return;
            default:
                super.resetStartEndScale();
                return;
        }
    }

    @Override // launcher.note10.launcher.liveEffect.particle.Particle
    public void resetStartEndX() {
        switch (this.variant) {
            case 3:
                this.startX = PathUtils.randomSpread(mRandom, 2.0f, 1.0f) * this.xMax * 7.0f / 8.0f;
                // endX is derived from startX, so startX must be assigned first.
                this.endX = PathUtils.mulDivAdd(PathUtils.randomSpread(mRandom, 2.0f, 1.0f), this.xMax, 6.0f, this.startX);
                return;
            default:
                super.resetStartEndX();
                return;
        }
    }

    @Override // launcher.note10.launcher.liveEffect.particle.Particle
    public void resetStartEndY() {
        switch (this.variant) {
            case 3:
                this.startY = this.yMax;
                // The particle travels from yMax to -1.2 times yMax. For yMax 1 that is 1 to -1.2,
                // which ends beyond -yMax.
                this.endY = -this.startY * 1.2f;
                return;
            default:
                super.resetStartEndY();
                return;
        }
    }

    @Override // launcher.note10.launcher.liveEffect.particle.Particle
    public void updateAlpha() {
        switch (this.variant) {
            case 1:
                // Variant 1 stays fully opaque. Variants 2 and 3 read the trapezoid alpha set in
                // initInterpolator, so that method must have run before this one.
                this.alpha = 1.0f;
                return;
            case 2:
                this.alpha = this.mAlphaInterpolator.getInterpolation(this.currentProgress);
                return;
            case 3:
                this.alpha = this.mAlphaInterpolator.getInterpolation(this.currentProgress);
                return;
            default:
                super.updateAlpha();
                return;
        }
    }

    @Override // launcher.note10.launcher.liveEffect.particle.Particle
    public void updateAngle() {
        switch (this.variant) {
            case 0:
                // Uses the -5 stored by resetStartEndAngle as the full swing rather than
                // interpolating toward endAngle.
                this.angle = this.mAngleInterpolator.getInterpolation(this.currentProgress) * this.startAngle;
                return;
            case 4:
                switch (this.type) {
                    case 0:
                    case 1:
                        // Types 0 and 1 never rotate.
                        this.angle = 0.0f;
                        return;
                    case 2:
                    case 3:
                    case 4:
                    case 5:
                    case 6:
                        // Starting from 0 with a step of 0.5, the angle reaches 360 after 720
                        // calls. The 721st call makes it 360.5, which is over the limit, so it
                        // returns to 0.
                        this.angle += this.speedAngle;
                        if (Math.abs(this.angle) > 360.0f) {
                            this.angle = 0.0f;
                        }
                        return;
                    default:
                        return;
                }
            default:
                super.updateAngle();
                return;
        }
    }

    @Override // launcher.note10.launcher.liveEffect.particle.Particle
    public void updatePosition() {
        switch (this.variant) {
            case 0:
                // X is fixed relative to -xMax by the texture's width share. Only Y follows
                // progress, through mYInterpolator and HashUtils.multiplyAdd.
                this.x = getWidthPercentage(getTextureWidth()) * 0.9f + (-this.xMax);
                this.y = HashUtils.multiplyAdd(this.mYInterpolator.getInterpolation(this.currentProgress), this.yMax, 0.01f, 0.7f * this.yMax);
                return;
            case 3:
                super.updatePosition();
                // The inherited position is computed first, and getBound then refreshes mBound
                // from the new x and y.
                getBound(this.mBound, this.x, this.y);
                return;
            case 4:
                // Each type is pinned at a constant offset inward from a corner, proportional to
                // the texture size over width or height. Types 0, 2, 3 and 4 are measured from
                // (xMax, yMax) and types 1, 5 and 6 from (-xMax, -yMax). Unknown types keep their
                // previous position.
                switch (this.type) {
                    case 0:
                        // For example, with texture width 200, width 1000 and xMax 1: x = 1 - 0.2
                        // × 1 × 7 / 8 = 0.825.
                        this.x = this.xMax - ((((float) getTextureWidth()) * 1.0f) / this.width) * this.xMax * 7.0f / 8.0f;
                        this.y = this.yMax - (((((float) getTextureHeight()) * 1.0f) / this.height) * this.yMax);
                        return;
                    case 1:
                        this.x = (-this.xMax) + ((((((float) getTextureWidth()) * 1.0f) / this.width) * this.xMax * 7.0f) / 8.0f);
                        this.y = (-this.yMax) + (((((float) getTextureHeight()) * 1.0f) / this.height) * this.yMax);
                        return;
                    case 2:
                        this.x = this.xMax - (((((float) getTextureWidth()) * 1.5f) / this.width) * this.xMax);
                        this.y = this.yMax - (((((float) getTextureHeight()) * 3.0f) / this.height) * this.yMax);
                        return;
                    case 3:
                        this.x = this.xMax - (((((float) getTextureWidth()) * 1.2f) / this.width) * this.xMax);
                        this.y = this.yMax - (((((float) getTextureHeight()) * 4.0f) / this.height) * this.yMax);
                        return;
                    case 4:
                        this.x = this.xMax - (((((float) getTextureWidth()) * 3.5f) / this.width) * this.xMax);
                        this.y = this.yMax - (((((float) getTextureHeight()) * 1.5f) / this.height) * this.yMax);
                        return;
                    case 5:
                        this.x = (-this.xMax) + (((((float) getTextureWidth()) * 0.8f) / this.width) * this.xMax);
                        this.y = (-this.yMax) + (((((float) getTextureHeight()) * 3.0f) / this.height) * this.yMax);
                        return;
                    case 6:
                        this.x = (-this.xMax) + (((((float) getTextureWidth()) * 1.0f) / this.width) * this.xMax);
                        this.y = (-this.yMax) + (((((float) getTextureHeight()) * 1.2f) / this.height) * this.yMax);
                        return;
                    default:
                        return;
                }
            default:
                super.updatePosition();
                return;
        }
    }

    @Override // launcher.note10.launcher.liveEffect.particle.Particle
    public final void updateScale() {
        // Every variant except 3 pins scale to 1. Variant 3 leaves scale at whatever value it
        // already holds.
        switch (this.variant) {
            case 0:
                this.scale = 1.0f;
                return;
            case 1:
                this.scale = 1.0f;
                return;
            case 2:
                this.scale = 1.0f;
                return;
            case 3:
                return;
            default:
                this.scale = 1.0f;
                return;
        }
    }
}
