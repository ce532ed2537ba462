/*
 * Drives several falling or drifting particle styles from one class, picking behaviour per method
 * by the variant passed at construction. Each override switches on variant and either sets its own
 * interpolators, lifetimes, start and end positions, angles, scales and alpha, or defers to
 * Particle. Some pairs work together: isFixedWidth and resetFixedWidth for variant 1,
 * isSupportProjectionRotation and resetProjectionAngle for variant 2, and resetAlpha with
 * updateAlpha for variant 0. Where a case neither assigns nor calls super, the field keeps
 * whatever value it already had.
 */
package launcher.note10.launcher.liveEffect.particle;

import android.view.animation.AccelerateInterpolator;
import android.view.animation.LinearInterpolator;

import launcher.note10.launcher.liveEffect.TrapezoidInterpolator;

import unnamed.PathUtils;
import unnamed.MathUtils;

public final class RainParticle extends Particle {
    /**
     * Selects the style; values 0 to 6 have their own cases in some methods, and anything else
     * takes each method's default branch.
     */
    public final int variant;

    public RainParticle(int[] textureWidth, int[] textureHeight, int[] textureId, int variant) {
        super(textureWidth, textureHeight, textureId);
        this.variant = variant;
    }

    private final void resetStartEndAngleBubbles() {
    }

    private final void resetStartEndScaleDandelion() {
    }

    private final void resetStartEndScaleBubbles() {
    }

    private final void updateAlphaRain() {
    }

    private final void updateScaleBubbles() {
    }

    /**
     * Variant 0 moves x, z, scale and angle linearly while y accelerates; variants 1 and 5 leave
     * mZInterpolator unassigned, and variant 1 also leaves mAlphaInterpolator unassigned, so those
     * keep earlier values.
     */
    public final void initInterpolator() {
        switch (this.variant) {
            case 0:
                this.mXInterpolator = new LinearInterpolator();
                this.mYInterpolator = new AccelerateInterpolator(2.0F);
                this.mZInterpolator = this.mXInterpolator;
                this.mScaleInterpolator = this.mXInterpolator;
                this.mAngleInterpolator = this.mXInterpolator;
                return;
            case 1:
                LinearInterpolator linearInterpolator = new LinearInterpolator();
                this.mAngleInterpolator = linearInterpolator;
                this.mScaleInterpolator = linearInterpolator;
                this.mYInterpolator = linearInterpolator;
                this.mXInterpolator = linearInterpolator;
                return;
            case 2:
                // Keep the parent's interpolators and replace only alpha.
                super.initInterpolator();
                this.mAlphaInterpolator = new TrapezoidInterpolator(0.125f);
                return;
            // Variants 3, 4 and the default branch build the same set of interpolators.
            case 3:
                AccelerateInterpolator axisInterpolator = new AccelerateInterpolator(2.0F);
                this.mZInterpolator = axisInterpolator;
                this.mScaleInterpolator = axisInterpolator;
                this.mYInterpolator = axisInterpolator;
                this.mXInterpolator = axisInterpolator;
                this.mAlphaInterpolator = new TrapezoidInterpolator(0.0f, 0.9f);
                this.mAngleInterpolator = new LinearInterpolator();
                return;
            case 4:
                axisInterpolator = new AccelerateInterpolator(2.0F);
                this.mZInterpolator = axisInterpolator;
                this.mScaleInterpolator = axisInterpolator;
                this.mYInterpolator = axisInterpolator;
                this.mXInterpolator = axisInterpolator;
                this.mAlphaInterpolator = new TrapezoidInterpolator(0.0f, 0.9f);
                this.mAngleInterpolator = new LinearInterpolator();
                return;
            case 5:
                linearInterpolator = new LinearInterpolator();
                this.mAngleInterpolator = linearInterpolator;
                this.mScaleInterpolator = linearInterpolator;
                this.mYInterpolator = linearInterpolator;
                this.mXInterpolator = linearInterpolator;
                this.mAlphaInterpolator = new TrapezoidInterpolator(0.125f, 0.75f);
                return;
            default:
                axisInterpolator = new AccelerateInterpolator(2.0F);
                this.mZInterpolator = axisInterpolator;
                this.mScaleInterpolator = axisInterpolator;
                this.mYInterpolator = axisInterpolator;
                this.mXInterpolator = axisInterpolator;
                this.mAlphaInterpolator = new TrapezoidInterpolator(0.0f, 0.9f);
                this.mAngleInterpolator = new LinearInterpolator();
                return;
        }
    }

    /**
     * Sets the range the particle's lifetime is drawn from; variant 1 lives longest (10000 to
     * 18000), variant 0 shortest (2000 to 5000).
     */
    public final void initMaxMinActiveTime() {
        switch (this.variant) {
            case 0:
                this.minActiveTime = 2000;
                this.maxActiveTime = 5000;
                return;
            case 1:
                this.minActiveTime = 10000;
                this.maxActiveTime = 18000;
                return;
            case 2:
                this.minActiveTime = 5000;
                this.maxActiveTime = 10000;
                return;
            case 3:
                this.maxActiveTime = 12000;
                this.minActiveTime = 6000;
                return;
            case 4:
                this.maxActiveTime = 10000;
                this.minActiveTime = 4000;
                return;
            case 5:
                this.minActiveTime = 8000;
                this.maxActiveTime = 16000;
                return;
            default:
                this.maxActiveTime = 8000;
                this.minActiveTime = 3000;
                return;
        }
    }

    /**
     * Variant 1 returns true here, and resetFixedWidth supplies its width.
     */
    public boolean isFixedWidth() {
        switch (this.variant) {
            case 1:
                return true;
            default:
                return super.isFixedWidth();
        }
    }

    /**
     * Variant 2 returns true here, and resetProjectionAngle supplies its angles.
     */
    public boolean isSupportProjectionRotation() {
        switch (this.variant) {
            case 2:
                return true;
            default:
                return super.isSupportProjectionRotation();
        }
    }

    /**
     * Variants 0, 1 and 2 reset once the elapsed time reaches the active time; the rest only after
     * exceeding it.
     */
    public final boolean needReset() {
        switch (this.variant) {
            case 0:
            case 1:
            case 2:
                return this.currentActiveTime >= this.activeTime;
            default:
                return this.currentActiveTime > this.activeTime;
        }
    }

    /**
     * Only variant 0 gets a random alpha between 0.3 and 1.0, and updateAlpha leaves it untouched
     * for that variant, so it holds for the particle's whole life.
     */
    public void resetAlpha() {
        switch (this.variant) {
            case 0:
                this.alpha = Particle.getRandomValue(0.3f, 1.0f);
            default:
        }
    }

    public void resetFixedWidth() {
        switch (this.variant) {
            case 1:
                // One twelfth of the shorter screen side; for a 1080 by 2160 view this gives 90.
                this.fixedWidth = (int) (((float) Math.min(this.width, this.height)) / 12.0f);
            default:
        }
    }

    public void resetProjectionAngle() {
        switch (this.variant) {
            case 2:
                // Start angle is drawn between 60 and 360, end angle between 0 and 360.
                this.startProjectionAngle = Particle.getRandomValue(60.0f, 360.0f);
                this.endProjectionAngle = Particle.getRandomValue(0.0f, 360.0f);
                return;
            default:
                super.resetProjectionAngle();
                return;
        }
    }

    /**
     * Variants 1, 3 and 4 start unrotated and turn up to five full turns (nextFloat is below 1, so
     * under 1800 degrees); variant 0 never rotates; variant 5 assigns nothing.
     */
    public void resetStartEndAngle() {
        switch (this.variant) {
            case 0:
                this.startAngle = 0.0f;
                this.endAngle = 0.0f;
                return;
            case 1:
                this.startAngle = 0.0f;
                this.endAngle = mRandom.nextFloat() * 360.0f * 5.0f;
                return;
            case 2:
            default:
                super.resetStartEndAngle();
                return;
            case 3:
                this.startAngle = 0.0f;
                this.endAngle = mRandom.nextFloat() * 360.0f * 5.0f;
                return;
            case 4:
                this.startAngle = 0.0f;
                this.endAngle = mRandom.nextFloat() * 360.0f * 5.0f;
                return;
            case 5:
                break;
            case 6:
                // Both ends drawn between -360 and 360, so the particle may turn either way.
                this.startAngle = Particle.getRandomValue(-360.0f, 360.0f);
                this.endAngle = Particle.getRandomValue(-360.0f, 360.0f);
                return;
        }
    }

    /**
     * Variant 1 breaks out to the shared code after the switch, while variant 5 has no case and
     * goes to the parent through default.
     */
    public void resetStartEndPosition() {
        float xRange;
        float yRange;
        switch (this.variant) {
            case 0:
                // Variant 0 falls straight down: x and z are fixed, and y runs from 1.5 times yMax
                // to -yMax.
                xRange = this.xMax;
                this.startX = Particle.getRandomValue(-xRange, xRange);
                this.endX = this.startX;
                this.startY = this.yMax * 1.5f;
                this.endY = -this.yMax;
                this.startZ = Particle.getRandomValue(0.0f, this.zMax * 0.8f);
                this.endZ = this.startZ;
                return;
            case 1:
                break;
            case 2:
            default:
                super.resetStartEndPosition();
                return;
            case 3:
                // Variant 3 starts at 1.1 times xMax in the upper band of y and ends within the
                // first half of the x range and the lowest fifth of the y range.
                this.startX = this.xMax * 1.1f;
                this.endX = Particle.getRandomValue(0.0f, this.xMax / 2.0f);
                this.startY = Particle.getRandomValue(0.7f * this.yMax, this.yMax);
                this.endY = Particle.getRandomValue(0.0f, this.yMax * 0.2f);
                return;
            case 4:
                // Variant 4 starts just past -xMax and ends between -0.5 xMax and 0 in x.
                this.startX = Particle.getRandomValue(-this.xMax * 1.3f, -this.xMax);
                this.endX = Particle.getRandomValue(-this.xMax * 0.5f, 0.0f);
                this.startY = Particle.getRandomValue(0.7f * this.yMax, this.yMax * 1.2f);
                this.endY = Particle.getRandomValue(0.0f, this.yMax * 0.6f);
                return;
            case 6:
                // Variant 6 starts further out than variant 4, between -1.5 and -0.4 xMax, and
                // higher, between 1.2 and 1.3 yMax.
                this.startX = Particle.getRandomValue(-this.xMax * 1.5f, -this.xMax * 0.4f);
                this.endX = Particle.getRandomValue(-this.xMax * 0.5f, 0.0f);
                this.startY = Particle.getRandomValue(this.yMax * 1.2f, this.yMax * 1.3f);
                this.endY = Particle.getRandomValue(0.0f, this.yMax * 0.6f);
                return;
        }
        // Variant 1 starts between -1.2 and -1.1 xMax, within a quarter of yMax of the vertical
        // middle.
        xRange = this.xMax;
        this.startX = Particle.getRandomValue(-xRange * 1.2f, -xRange * 1.1f);
        yRange = this.yMax;
        this.startY = Particle.getRandomValue(-yRange / 4.0f, yRange / 4.0f);
        // A coin flip decides whether the end is pinned at 1.1 xMax in x or at 1.1 yMax in y, with
        // the other coordinate built by PathUtils.mulDivAdd.
        if (this.mRandom.nextBoolean()) {
            this.endX = this.xMax * 1.1f;
            this.endY = PathUtils.mulDivAdd(this.mRandom.nextFloat(), this.yMax, 4.0f, this.yMax * 3.0f / 4.0f);
        } else {
            this.endX = PathUtils.mulDivAdd(this.mRandom.nextFloat(), this.xMax, 4.0f, this.xMax * 3.0f / 4.0f);
            this.endY = this.yMax * 1.1f;
        }
    }

    /**
     * Variant 0 fixes scale at 1; variants 1 and 5 assign nothing; variant 2 sets start equal to
     * end so the size stays constant; the default branch calls the parent and then falls into the
     * case 5 break.
     */
    public void resetStartEndScale() {
        switch (this.variant) {
            case 0:
                this.endScale = 1.0f;
                this.startScale = 1.0f;
            case 1:
                break;
            case 2:
                this.endScale = MathUtils.randomFloat(this.mRandom, 0.7f, 0.3f);
                this.startScale = this.endScale;
                break;
            default:
                super.resetStartEndScale();
            case 5:
                break;
        }
    }

    public void resetStartEndX() {
        switch (this.variant) {
            case 2:
                // Variant 2 spreads start and end across 1.2 times the x extent on either side,
                // letting it begin and end off screen.
                this.startX = Particle.getRandomValue(-1.0f, 1.0f) * 1.2f * this.xMax;
                this.endX = Particle.getRandomValue(-1.0f, 1.0f) * 1.2f * this.xMax;
                return;
            case 5:
                // Variant 5 scales the random value by seven eighths of xMax.
                this.startX = PathUtils.nextFloatScaled(this.mRandom, 2.0f, 1.0f) * this.xMax * 7.0f / 8.0f;
                this.endX = PathUtils.nextFloatScaled(this.mRandom, 2.0f, 1.0f) * this.xMax * 7.0f / 8.0f;
                return;
            default:
                super.resetStartEndX();
                return;
        }
    }

    public void resetStartEndY() {
        switch (this.variant) {
            case 2:
                // Same 1.2 times spread as resetStartEndX, applied to y.
                this.startY = Particle.getRandomValue(-1.0f, 1.0f) * 1.2f * this.yMax;
                this.endY = Particle.getRandomValue(-1.0f, 1.0f) * 1.2f * this.yMax;
                return;
            case 5:
                this.startY = PathUtils.mulDivAdd(PathUtils.nextFloatScaled(this.mRandom, 2.0f, 1.0f), this.yMax, 2.0f, this.startX);
                this.endY = PathUtils.mulDivAdd(PathUtils.nextFloatScaled(this.mRandom, 2.0f, 1.0f), this.yMax, 2.0f, this.startY);
                return;
            default:
                super.resetStartEndY();
                return;
        }
    }

    /**
     * Variant 0 keeps the alpha drawn in resetAlpha; variant 1 is fully opaque; the rest follow
     * mAlphaInterpolator over the progress.
     */
    public final void updateAlpha() {
        switch (this.variant) {
            case 0:
                return;
            case 1:
                this.alpha = 1.0f;
                return;
            case 2:
                this.alpha = this.mAlphaInterpolator.getInterpolation(this.currentProgress);
                return;
            default:
                this.alpha = this.mAlphaInterpolator.getInterpolation(this.currentProgress);
                return;
        }
    }

    public void updateAngle() {
        switch (this.variant) {
            // Variant 5 is always drawn unrotated, whatever angles were reset.
            case 5:
                this.angle = 0.0f;
                return;
            default:
                super.updateAngle();
                return;
        }
    }

    public void updatePosition() {
        switch (this.variant) {
            case 5:
                super.updatePosition();
                // After the parent moves the particle, variant 5 recomputes mBound from the new x
                // and y.
                getBound(this.mBound, this.x, this.y);
                return;
            default:
                super.updatePosition();
                return;
        }
    }

    /**
     * Variants 1, 3, 4 and 6 are drawn at full size; variant 5 assigns nothing and keeps its
     * current scale.
     */
    public void updateScale() {
        switch (this.variant) {
            case 1:
                this.scale = 1.0f;
                return;
            case 3:
                this.scale = 1.0f;
                return;
            case 4:
                this.scale = 1.0f;
                return;
            case 5:
                break;
            case 6:
                this.scale = 1.0f;
                return;
            default:
                super.updateScale();
                return;
        }
    }
}
