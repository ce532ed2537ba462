/*
 * Moves a petal along a cubic Bezier curve from the top of the range to the bottom, re-randomising
 * the curve on each reset. The reset methods write both the start and end fields and the mStart,
 * mEnd and control PointF objects, which updatePosition then feeds to BezierInterpolator, so x and
 * y come from the curve and not from the axis interpolators. The particle resets when it leaves
 * the range in y or x rather than by elapsed time.
 */
package launcher.note10.launcher.liveEffect.particle;

import android.graphics.PointF;
import android.view.animation.DecelerateInterpolator;
import android.view.animation.LinearInterpolator;

import launcher.note10.launcher.liveEffect.BezierInterpolator;
import launcher.note10.launcher.liveEffect.TrapezoidInterpolator;

import unnamed.PathUtils;

public final class SakuraParticle extends Particle {
    private BezierInterpolator mBezierInterpolator;
    private PointF mControl1;
    private PointF mControl2;
    private PointF mEnd;
    private PointF mStart;

    public SakuraParticle(int[] textureWidth, int[] textureHeight, int[] textureId) {
        super(textureWidth, textureHeight, textureId);
    }

    /**
     * The control points begin at opposite corners; initInterpolator passes these same objects to
     * the Bezier interpolator, and resetStartEndX later changes them in place and hands them back
     * through resetControlPoint.
     */
    public final void init() {
        super.init();
        this.mStart = new PointF();
        this.mEnd = new PointF();
        this.mControl1 = new PointF(-this.xMax, this.yMax);
        this.mControl2 = new PointF(this.xMax, -this.yMax);
    }

    public final void initInterpolator() {
        this.mXInterpolator = new DecelerateInterpolator();
        LinearInterpolator linearInterpolator = new LinearInterpolator();
        this.mYInterpolator = linearInterpolator;
        this.mAngleInterpolator = linearInterpolator;
        this.mZInterpolator = this.mXInterpolator;
        this.mScaleInterpolator = linearInterpolator;
        this.mBezierInterpolator = new BezierInterpolator(this.mControl1, this.mControl2);
        this.mAlphaInterpolator = new TrapezoidInterpolator(0.083333336f, 1.0f);
    }

    public final void initMaxMinActiveTime() {
        this.minActiveTime = 8000;
        this.maxActiveTime = 16000;
    }

    public final boolean needReset() {
        // Resets on position: once below -yMax or past xMax on either side. Since endX adds an
        // offset to startX, a petal may leave sideways before reaching the bottom.
        return this.y < (-this.yMax) ? true : Math.abs(this.x) > this.xMax;
    }

    public final void resetStartEndAngle() {
        this.startAngle = 0.0f;
        // Up to two full turns over the petal's life.
        this.endAngle = 720.0f * this.mRandom.nextFloat();
    }

    public final void resetStartEndScale() {
        this.endScale = 1.0f;
        this.startScale = 1.0f;
    }

    public final void resetStartEndX() {
        this.startX = PathUtils.nextFloatScaled(this.mRandom, 2.0f, 1.0f) * this.xMax;
        // The end is an offset from the start, so the horizontal drift is relative to where the
        // petal began.
        this.endX = (PathUtils.nextFloatScaled(this.mRandom, 2.0f, 1.0f) * this.xMax) + this.startX;
        this.mStart.x = this.startX;
        this.mEnd.x = this.endX;
        this.mControl1.x = PathUtils.nextFloatScaled(this.mRandom, 2.0f, 1.0f) * this.xMax;
        this.mControl1.y = PathUtils.nextFloatScaled(this.mRandom, 2.0f, 1.0f) * this.yMax;
        this.mControl2.x = PathUtils.nextFloatScaled(this.mRandom, 2.0f, 1.0f) * this.xMax;
        this.mControl2.y = PathUtils.nextFloatScaled(this.mRandom, 2.0f, 1.0f) * this.yMax;
        this.mBezierInterpolator.resetControlPoint(this.mControl1, this.mControl2);
    }

    public final void resetStartEndY() {
        // Every petal crosses the full height, from yMax down to -yMax.
        this.startY = this.yMax;
        this.endY = -this.yMax;
        this.mStart.y = this.startY;
        this.mEnd.y = this.endY;
    }

    public final void resetStartEndZ() {
        this.startZ = Particle.getRandomValue(0.0f, this.zMax * 0.8f);
        this.endZ = this.startZ;
    }

    public final void updateAlpha() {
        this.alpha = this.mAlphaInterpolator.getInterpolation(this.currentProgress);
    }

    public final void updatePosition() {
        // Only z still uses its own interpolator; x and y come straight from the curve point.
        PointF p = this.mBezierInterpolator.evaluate(this.currentProgress, this.mStart, this.mEnd);
        this.x = p.x;
        this.y = p.y;
        if (this.mZInterpolator != null) {
            this.z = Particle.lerp(this.startZ, this.endZ, this.mZInterpolator.getInterpolation(this.currentProgress));
        }
    }
}
