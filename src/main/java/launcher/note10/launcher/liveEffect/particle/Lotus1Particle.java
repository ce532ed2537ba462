/*
 * Holds a single lotus at a fixed width near the right edge, bobbing vertically and rocking by a
 * small angle, and resets when its lifetime is exceeded. x is constant for the whole run. y comes
 * from HashUtils.undulatingY, which is fed the Y polyline's value at the current progress. The
 * angle is 5 degrees scaled by the angle polyline.
 */
package launcher.note10.launcher.liveEffect.particle;

import android.view.animation.LinearInterpolator;

import launcher.note10.launcher.liveEffect.PolylineInterpolator;

import unnamed.HashUtils;

public final class Lotus1Particle extends Particle {
    @Override
    public final void initInterpolator() {
        this.mXInterpolator = new LinearInterpolator();
        this.mYInterpolator = new PolylineInterpolator(0.0f, 1.0f, 0.0f, 1.0f, 0.0f, 1.0f, 0.0f);
        this.mZInterpolator = this.mXInterpolator;
        this.mScaleInterpolator = this.mXInterpolator;
        this.mAngleInterpolator = new PolylineInterpolator(0.0f, 1.0f, 0.0f, 1.0f, 0.0f);
    }

    @Override
    public final void initMaxMinActiveTime() {
        this.maxActiveTime = 10000;
        this.minActiveTime = 8000;
    }

    @Override
    public final boolean isFixedWidth() {
        return true;
    }

    @Override
    public final boolean needReset() {
        // The comparison is strictly greater, so the run ends only after activeTime has been
        // passed, not when it is reached.
        return this.currentActiveTime > this.activeTime;
    }

    @Override
    public final void resetCustomAxisOfRotation() {
        // The rotation pivot is fixed for the run because start and end are equal. It uses 0.8 of
        // the texture-width percentage and 0.5 of the percentage returned for the texture height.
        float widthPercentage = getWidthPercentage(getTextureWidth()) * 0.8f;
        this.customAxisEndX = widthPercentage;
        this.customAxisStartX = widthPercentage;
        float widthPercentage2 = getWidthPercentage(getTextureHeight()) * 0.5f;
        this.customAxisEndY = widthPercentage2;
        this.customAxisStartY = widthPercentage2;
        this.customAxisEndZ = 1.0f;
    }

    @Override
    public final void resetFixedWidth() {
        // 17% of the view width: 1080 px gives (int) 183.6 = 183.
        this.fixedWidth = (int) (this.width * 0.17f);
    }

    @Override
    public final void resetStartEndAngle() {
        // startAngle serves as the rocking amplitude that updateAngle scales by the polyline.
        this.startAngle = 5.0f;
    }

    @Override
    public final void updateAngle() {
        this.angle = this.startAngle * this.mAngleInterpolator.getInterpolation(this.currentProgress);
    }

    @Override
    public final void updatePosition() {
        // Right-anchored: x is xMax minus the texture's share of the width.
        this.x = this.xMax - getWidthPercentage(getTextureWidth());
        this.y = HashUtils.undulatingY(this.mYInterpolator.getInterpolation(this.currentProgress), this.yMax, 0.005f, this.yMax * 0.7f);
    }

    @Override
    public final void updateScale() {
        this.scale = 1.0f;
    }

    public Lotus1Particle(int[] iArr, int[] iArr2, int[] iArr3) {
        super(iArr, iArr2, iArr3);
    }
}
