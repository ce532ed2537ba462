/*
 * Drives a particle along a Bezier path that is set by two control points. The path runs from a
 * random x on the top edge to a point below the bottom edge, at constant depth and scale 1, with a
 * spin of up to 720 degrees and alpha shaped over progress. init creates the start, end and
 * control points, and initInterpolator wraps the controls in a BezierInterpolator. Each reset
 * re-randomises those points in place and passes the new controls to that interpolator, and
 * updatePosition samples the curve at currentProgress. The two variants differ only in the depth
 * range chosen in resetStartEndZ.
 */
package launcher.note10.launcher.liveEffect.particle;

import android.graphics.PointF;
import android.view.animation.DecelerateInterpolator;
import android.view.animation.LinearInterpolator;

import java.util.Random;

import launcher.note10.launcher.liveEffect.BezierInterpolator;
import launcher.note10.launcher.liveEffect.TrapezoidInterpolator;

import unnamed.PathUtils;

public final class FeatherParticle extends Particle {
    private BezierInterpolator mBezierInterpolator;
    private PointF mControl1;
    private PointF mControl2;
    private PointF mEnd;
    private PointF mStart;
    /**
     * Every method switches on this value, but only resetStartEndZ acts differently: 0 selects the
     * shallow depth bounds, and any other value selects the deep ones.
     */
    public final int variant;

    public FeatherParticle(int[] iArr, int[] iArr2, int[] iArr3, int i) {
        super(iArr, iArr2, iArr3);
        this.variant = i;
    }

    @Override
    public final void init() {
        switch (this.variant) {
            case 0:
                super.init();
                // These point objects must exist before initInterpolator and the reset methods
                // run, because those methods pass them on or mutate them in place. The controls
                // start at (-xMax, yMax) and (xMax, -yMax), and resetStartEndX overwrites them
                // before each run.
                this.mStart = new PointF();
                this.mEnd = new PointF();
                this.mControl1 = new PointF(-this.xMax, this.yMax);
                this.mControl2 = new PointF(this.xMax, -this.yMax);
                return;
            default:
                super.init();
                this.mStart = new PointF();
                this.mEnd = new PointF();
                this.mControl1 = new PointF(-this.xMax, this.yMax);
                this.mControl2 = new PointF(this.xMax, -this.yMax);
                return;
        }
    }

    @Override
    public final void initInterpolator() {
        switch (this.variant) {
            case 0:
                // updatePosition below takes x and y from the Bezier curve rather than from these
                // X and Y interpolators, so only the Z one affects where this particle is placed.
                this.mXInterpolator = new DecelerateInterpolator();
                LinearInterpolator linearInterpolator = new LinearInterpolator();
                this.mYInterpolator = linearInterpolator;
                this.mZInterpolator = linearInterpolator;
                this.mScaleInterpolator = linearInterpolator;
                this.mAngleInterpolator = linearInterpolator;
                // Built from the control points created in init, so init must already have run or
                // these references are still null.
                this.mBezierInterpolator = new BezierInterpolator(this.mControl1, this.mControl2);
                this.mAlphaInterpolator = new TrapezoidInterpolator(0.083333336f, 1.0f);
                return;
            default:
                this.mXInterpolator = new DecelerateInterpolator();
                LinearInterpolator linearInterpolator2 = new LinearInterpolator();
                this.mYInterpolator = linearInterpolator2;
                this.mZInterpolator = linearInterpolator2;
                this.mScaleInterpolator = linearInterpolator2;
                this.mAngleInterpolator = linearInterpolator2;
                this.mBezierInterpolator = new BezierInterpolator(this.mControl1, this.mControl2);
                this.mAlphaInterpolator = new TrapezoidInterpolator(0.083333336f, 1.0f);
                return;
        }
    }

    @Override
    public final void initMaxMinActiveTime() {
        switch (this.variant) {
            case 0:
                this.minActiveTime = 6000;
                this.maxActiveTime = 12000;
                return;
            default:
                this.minActiveTime = 6000;
                this.maxActiveTime = 12000;
                return;
        }
    }

    @Override
    public final boolean needReset() {
        switch (this.variant) {
            case 0:
                // Resets once the feather falls below the bottom edge or drifts past either side.
                // This check ignores currentActiveTime, so a run ends only by leaving the view.
                return this.y < -this.yMax || Math.abs(this.x) > this.xMax;
            default:
                return this.y < -this.yMax || Math.abs(this.x) > this.xMax;
        }
    }

    @Override
    public final void resetStartEndAngle() {
        switch (this.variant) {
            case 0:
                this.startAngle = 0.0f;
                // Spins by a random amount in [0, 720) degrees, because nextFloat returns a value
                // in [0, 1).
                this.endAngle = Particle.mRandom.nextFloat() * 720.0f;
                return;
            default:
                this.startAngle = 0.0f;
                this.endAngle = Particle.mRandom.nextFloat() * 720.0f;
                return;
        }
    }

    @Override
    public final void resetStartEndScale() {
        switch (this.variant) {
            case 0:
                this.endScale = 1.0f;
                this.startScale = 1.0f;
                return;
            default:
                this.endScale = 1.0f;
                this.startScale = 1.0f;
                return;
        }
    }

    @Override
    public final void resetStartEndX() {
        int i = this.variant;
        Random random = Particle.mRandom;
        switch (i) {
            case 0:
                // startX and the horizontal span to endX both come from scaled random draws, so
                // each run has a different width, and fresh draws place both control points.
                // mStart and mEnd are passed to evaluate on every update, so setting their x here
                // is enough, while the controls are pushed to the interpolator through
                // resetControlPoint. This method dereferences mStart and mBezierInterpolator, so
                // init and initInterpolator must run before it.
                this.startX = PathUtils.nextScaledFloat(random, 2.0f, 1.0f) * this.xMax;
                this.endX = this.startX + (this.xMax * PathUtils.nextScaledFloat(random, 2.0f, 1.0f));
                this.mStart.x = this.startX;
                this.mEnd.x = this.endX;
                this.mControl1.x = this.xMax * PathUtils.nextScaledFloat(random, 2.0f, 1.0f);
                this.mControl1.y = this.yMax * PathUtils.nextScaledFloat(random, 2.0f, 1.0f);
                this.mControl2.x = this.xMax * PathUtils.nextScaledFloat(random, 2.0f, 1.0f);
                this.mControl2.y = this.yMax * PathUtils.nextScaledFloat(random, 2.0f, 1.0f);
                this.mBezierInterpolator.resetControlPoint(this.mControl1, this.mControl2);
                return;
            default:
                this.startX = PathUtils.nextScaledFloat(random, 2.0f, 1.0f) * this.xMax;
                this.endX = this.startX + (this.xMax * PathUtils.nextScaledFloat(random, 2.0f, 1.0f));
                this.mStart.x = this.startX;
                this.mEnd.x = this.endX;
                this.mControl1.x = this.xMax * PathUtils.nextScaledFloat(random, 2.0f, 1.0f);
                this.mControl1.y = this.yMax * PathUtils.nextScaledFloat(random, 2.0f, 1.0f);
                this.mControl2.x = this.xMax * PathUtils.nextScaledFloat(random, 2.0f, 1.0f);
                this.mControl2.y = this.yMax * PathUtils.nextScaledFloat(random, 2.0f, 1.0f);
                this.mBezierInterpolator.resetControlPoint(this.mControl1, this.mControl2);
                return;
        }
    }

    @Override
    public final void resetStartEndY() {
        switch (this.variant) {
            case 0:
                // The end lies one margin below the bottom edge. With yMax = 1, texture height 100
                // and height 2000, endY = -1 - (200 / 2000) * 1 = -1.1. The path must therefore
                // cross y = -yMax, where needReset fires, before it reaches its end.
                this.startY = this.yMax;
                this.endY = (-this.yMax) - ((getTextureHeight() * 2.0f) / this.height) * this.yMax;
                this.mStart.y = this.startY;
                this.mEnd.y = this.endY;
                return;
            default:
                this.startY = this.yMax;
                this.endY = (-this.yMax) - ((getTextureHeight() * 2.0f) / this.height) * this.yMax;
                this.mStart.y = this.startY;
                this.mEnd.y = this.endY;
                return;
        }
    }

    @Override
    public final void resetStartEndZ() {
        switch (this.variant) {
            case 0:
                // Depth is fixed for the run because startZ equals endZ. It is drawn by
                // getRandomValue with bounds 0 and zMax / 8 for variant 0, against 0 and zMax *
                // 0.8 in the default case.
                this.endZ = Particle.getRandomValue(0.0f, this.zMax / 8.0f);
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
    public final void updatePosition() {
        switch (this.variant) {
            case 0:
                // The point comes from the Bezier curve between mStart and mEnd at the current
                // progress. z is interpolated between two equal values, so it stays at the depth
                // picked in resetStartEndZ. Without a Z interpolator, z keeps its previous value.
                PointF evaluate = this.mBezierInterpolator.evaluate(this.currentProgress, this.mStart, this.mEnd);
                this.x = evaluate.x;
                this.y = evaluate.y;
                if (this.mZInterpolator != null) {
                    this.z = Particle.lerp(this.startZ, this.endZ, this.mZInterpolator.getInterpolation(this.currentProgress));
                    return;
                }
                return;
            default:
                PointF evaluate2 = this.mBezierInterpolator.evaluate(this.currentProgress, this.mStart, this.mEnd);
                this.x = evaluate2.x;
                this.y = evaluate2.y;
                if (this.mZInterpolator != null) {
                    this.z = Particle.lerp(this.startZ, this.endZ, this.mZInterpolator.getInterpolation(this.currentProgress));
                    return;
                }
                return;
        }
    }
}
