/*
 * Moves a snowflake particle downward along a Bezier curve through two random control points,
 * while it fades through a trapezoid alpha curve and spins. init creates the shared start, end and
 * control PointF objects, and initInterpolator builds the BezierInterpolator from the controls.
 * resetStartEndX and resetStartEndY then fill those same objects in place, so they need both init
 * and initInterpolator to have run. On each step, updatePosition takes x and y from the curve
 * rather than from the x and y interpolators. needReset retires the flake once it leaves the
 * vertical or horizontal bounds.
 */
package launcher.note10.launcher.liveEffect.particle;

import android.graphics.PointF;
import android.view.animation.DecelerateInterpolator;
import android.view.animation.LinearInterpolator;

import launcher.note10.launcher.liveEffect.BezierInterpolator;
import launcher.note10.launcher.liveEffect.TrapezoidInterpolator;

public final class SnowflakeParticle extends Particle {
  private BezierInterpolator mBezierInterpolator;
  
  private PointF mControl1;
  
  private PointF mControl2;
  
  private PointF mEnd;
  
  private PointF mStart;
  
  public SnowflakeParticle(int[] paramArrayOfint1, int[] paramArrayOfint2, int[] paramArrayOfint3) {
    super(paramArrayOfint1, paramArrayOfint2, paramArrayOfint3);
  }
  
  @Override
  public final void init() {
    super.init();
    this.mStart = new PointF();
    this.mEnd = new PointF();
    // The initial controls sit at opposite corners, (-xMax, yMax) and (xMax, -yMax).
    // resetStartEndX later replaces them with random points.
    this.mControl1 = new PointF(-this.xMax, this.yMax);
    this.mControl2 = new PointF(this.xMax, -this.yMax);
  }
  
  @Override
  public final void initInterpolator() {
    this.mXInterpolator = new DecelerateInterpolator();
    LinearInterpolator linearInterpolator = new LinearInterpolator();
    this.mYInterpolator = linearInterpolator;
    this.mZInterpolator = linearInterpolator;
    this.mScaleInterpolator = linearInterpolator;
    this.mAngleInterpolator = linearInterpolator;
    this.mBezierInterpolator = new BezierInterpolator(this.mControl1, this.mControl2);
    this.mAlphaInterpolator = new TrapezoidInterpolator(0.083333336F, 1.0F);
  }
  
  @Override
  public final void initMaxMinActiveTime() {
    this.minActiveTime = 6000;
    this.maxActiveTime = 12000;
  }
  
  @Override
  public final boolean needReset() {
    float f = this.y;
    // Resets when the flake drops below -yMax or when |x| exceeds xMax, whichever comes first,
    // independent of elapsed time.
    return (f < -this.yMax || Math.abs(this.x) > this.xMax);
  }
  
  @Override
  public final void resetStartEndAngle() {
    this.startAngle = 0.0F;
    // Spin runs from 0 to a random end in [0, 720).
    this.endAngle = Particle.mRandom.nextFloat() * 720.0F;
  }
  
  @Override
  public final void resetStartEndScale() {
    this.endScale = 1.0F;
    this.startScale = 1.0F;
  }
  
  @Override
  public final void resetStartEndX() {
    this.startX = this.xMax * (Particle.mRandom.nextFloat() * 2.0F - 1.0F);
    // endX is offset from startX by up to xMax either way, so it can lie outside [-xMax, xMax). In
    // that case needReset ends the flake once x passes that edge.
    this.endX = this.startX + this.xMax * (Particle.mRandom.nextFloat() * 2.0F - 1.0F);
    this.mStart.x = this.startX;
    this.mEnd.x = this.endX;
    // Control points are redrawn anywhere in the [-xMax, xMax) by [-yMax, yMax) box and pushed
    // into the interpolator. mStart.x and mEnd.x are mirrored above so the curve uses the new
    // ends.
    this.mControl1.x = this.xMax * (Particle.mRandom.nextFloat() * 2.0F - 1.0F);
    this.mControl1.y = this.yMax * (Particle.mRandom.nextFloat() * 2.0F - 1.0F);
    this.mControl2.x = this.xMax * (Particle.mRandom.nextFloat() * 2.0F - 1.0F);
    this.mControl2.y = this.yMax * (Particle.mRandom.nextFloat() * 2.0F - 1.0F);
    this.mBezierInterpolator.resetControlPoint(this.mControl1, this.mControl2);
  }
  
  @Override
  public final void resetStartEndY() {
    this.startY = this.yMax;
    int i = this.height;
    // endY lies below -yMax by twice the texture height scaled by yMax / height. For yMax 1,
    // height 1000 and texture height 50, endY = -1 - 100 / 1000 = -1.1.
    this.endY = -this.startY - getTextureHeight() * 2.0F / i * this.yMax;
    this.mStart.y = this.startY;
    this.mEnd.y = this.endY;
  }
  
  @Override
  public final void resetStartEndZ() {
    this.startZ = getRandomValue(0.0F, this.zMax * 0.8F);
    // startZ equals endZ, so depth stays fixed and the lerp in updatePosition always returns
    // startZ.
    this.endZ = this.startZ;
  }
  
  @Override
  public final void updateAlpha() {
    this.alpha = this.mAlphaInterpolator.getInterpolation(this.currentProgress);
  }
  
  @Override
  public final void updatePosition() {
    PointF pointF = this.mBezierInterpolator.evaluate(this.currentProgress, this.mStart, this.mEnd);
    this.x = pointF.x;
    this.y = pointF.y;
    if (this.mZInterpolator != null) {
      float f = this.mZInterpolator.getInterpolation(this.currentProgress);
      this.z = lerp(this.startZ, this.endZ, f);
    } 
  }
}
