/*
 * Supplies the timing, placement, fade, rotation and scale rules for one rose particle, with two
 * behaviours chosen by variant. The overrides replace the base Particle hooks for interpolators,
 * active-time bounds, resetting start and end values, and per-step updates of alpha, angle,
 * position and scale. Most methods branch on variant 0 versus any other value, but the scale, X,
 * Y, angle and position methods test for 1. A value other than 0 or 1 therefore takes variant 1's
 * interpolators, timing and angle reset but the base class's X, Y, scale reset, angle update and
 * position update.
 */
package launcher.note10.launcher.liveEffect.particle;

import android.view.animation.AccelerateInterpolator;
import android.view.animation.LinearInterpolator;

import launcher.note10.launcher.liveEffect.TrapezoidInterpolator;

public final class Rose2Particle extends Particle {
  // Selects which of the two particle behaviours this instance uses (0 or any other value).
  public final int variant;

  private final void resetStartEndAngleHelper() {}
  
  private final void resetStartEndScaleHelper() {}
  
  private final void updateScaleHelper() {}
  
  public Rose2Particle(int[] paramArrayOfint1, int[] paramArrayOfint2, int[] paramArrayOfint3, int variant) {
    super(paramArrayOfint1, paramArrayOfint2, paramArrayOfint3);
    this.variant = variant;
  }
  
  @Override
  public final void initInterpolator() {
    // Variant 0 shares one AccelerateInterpolator of factor 2 across x, y, z and scale, so
    // movement and growth start slow and speed up. Any other variant moves linearly and fades
    // through a trapezoid with different parameters.
    switch (this.variant) {
      case 0: {
        AccelerateInterpolator accelerateInterpolator = new AccelerateInterpolator(2.0F);
        this.mXInterpolator = accelerateInterpolator;
        this.mYInterpolator = accelerateInterpolator;
        this.mZInterpolator = accelerateInterpolator;
        this.mScaleInterpolator = accelerateInterpolator;
        this.mAlphaInterpolator = new TrapezoidInterpolator(0.0F, 0.9F);
        this.mAngleInterpolator = new LinearInterpolator();
        return;
      }
      default: {
        LinearInterpolator linearInterpolator = new LinearInterpolator();
        this.mXInterpolator = linearInterpolator;
        this.mYInterpolator = linearInterpolator;
        this.mScaleInterpolator = linearInterpolator;
        this.mAngleInterpolator = linearInterpolator;
        this.mAlphaInterpolator = new TrapezoidInterpolator(0.125F, 0.75F);
        return;
      }
    }
  }
  
  @Override
  public final void initMaxMinActiveTime() {
    // Variant 0 draws its lifetime between 3000 and 8000, and any other variant between 8000 and
    // 16000. The case 0 return keeps the shared assignments below from overwriting variant 0's
    // values.
    switch (this.variant) {
      case 0:
        this.maxActiveTime = 8000;
        this.minActiveTime = 3000;
        return;
      default:
        break;
    } 
    this.minActiveTime = 8000;
    this.maxActiveTime = 16000;
  }
  
  @Override
  public final boolean needReset() {
    // Both branches end a particle once its elapsed active time passes the drawn activeTime, so
    // lifetime alone, not position, triggers a reset.
    switch (this.variant) {
      case 0:
        return (this.currentActiveTime > this.activeTime);
      default:
        break;
    } 
    return (this.currentActiveTime > this.activeTime);
  }
  
  @Override
  public final void resetStartEndAngle() {
    // Only variant 0 draws new angles, each from getRandomValue with bounds -360 and 360. Other
    // variants return early and keep the angles they already have.
    switch (this.variant) {
      default:
        return;
      case 0:
        break;
    } 
    this.startAngle = getRandomValue(-360.0F, 360.0F);
    this.endAngle = getRandomValue(-360.0F, 360.0F);
  }
  
  @Override
  public void resetStartEndPosition() {
    switch (this.variant) {
      default:
        super.resetStartEndPosition();
        return;
      case 0:
        break;
    } 
    // Variant 0 starts at negative x, between 1.5 and 0.4 xMax below zero, and at 1.2 to 1.3 yMax.
    // It ends at x between -0.5 xMax and 0 and y between 0 and 0.6 yMax. For xMax 100 and yMax
    // 200, a start might be (-90, 250) and an end (-20, 60).
    float f = getRandomValue(-this.xMax * 1.5F, -this.xMax * 0.4F);
    this.startX = f;
    f = getRandomValue(-this.xMax * 0.5F, 0.0F);
    this.endX = f;
    this.startY = getRandomValue(this.yMax * 1.2F, this.yMax * 1.3F);
    this.endY = getRandomValue(0.0F, this.yMax * 0.6F);
  }
  
  @Override
  public void resetStartEndScale() {
    // Variant 1 returns without touching startScale and endScale, so it keeps earlier values,
    // while every other value uses the base reset.
    switch (this.variant) {
      default:
        super.resetStartEndScale();
        return;
      case 1:
        return;
    } 
  }
  
  @Override
  public void resetStartEndX() {
    switch (this.variant) {
      default:
        super.resetStartEndX();
        return;
      case 1:
        break;
    } 
    // 2 * nextFloat() - 1 lies in [-1, 1), so both ends fall in [-7/8 xMax, 7/8 xMax). A draw of
    // 0.75 gives 0.5 * 7/8 = 0.4375 xMax.
    this.startX = this.xMax * (Particle.mRandom.nextFloat() * 2.0F - 1.0F) * 7.0F / 8.0F;
    this.endX = this.xMax * (Particle.mRandom.nextFloat() * 2.0F - 1.0F) * 7.0F / 8.0F;
  }
  
  @Override
  public void resetStartEndY() {
    switch (this.variant) {
      default:
        super.resetStartEndY();
        return;
      case 1:
        break;
    } 
    // startY lies within half of yMax of zero, and endY adds a second offset of up to half of
    // yMax, so endY spans [-yMax, yMax). With yMax 100, draws of 0.8 and 0.2 give startY 30 and
    // endY 30 - 30 = 0.
    this.startY = this.yMax * (Particle.mRandom.nextFloat() * 2.0F - 1.0F) / 2.0F;
    this.endY = this.startY + this.yMax * (Particle.mRandom.nextFloat() * 2.0F - 1.0F) / 2.0F;
  }
  
  @Override
  public final void updateAlpha() {
    switch (this.variant) {
      default:
        this.alpha = this.mAlphaInterpolator.getInterpolation(this.currentProgress);
        return;
      case 0:
        break;
    } 
    this.alpha = this.mAlphaInterpolator.getInterpolation(this.currentProgress);
  }
  
  @Override
  public void updateAngle() {
    switch (this.variant) {
      default:
        super.updateAngle();
        return;
      case 1:
        break;
    } 
    // Variant 1 pins the angle at 0 on every step, so it never rotates.
    this.angle = 0.0F;
  }
  
  @Override
  public void updatePosition() {
    switch (this.variant) {
      default:
        super.updatePosition();
        return;
      case 1:
        break;
    } 
    // After the base update, variant 1 also recomputes mBound around the new x and y through
    // getBound.
    super.updatePosition();
    getBound(this.mBound, this.x, this.y);
  }
  
  @Override
  public final void updateScale() {
    switch (this.variant) {
      default:
        return;
      case 0:
        break;
    } 
    // Variant 0 forces scale to 1 on every step, while other variants leave scale unchanged here.
    this.scale = 1.0F;
  }
}
