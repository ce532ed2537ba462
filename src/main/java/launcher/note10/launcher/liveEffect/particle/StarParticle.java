/*
 * Makes a star that twinkles in place: each life picks a random fixed position and base size, and
 * never rotates. Opacity and size both follow one PolylineInterpolator instance built from the
 * points 0, 1, 0.5, 0. Scale multiplies that shape by the base size, while alpha uses it directly.
 * A life ends only when its time runs out.
 */
package launcher.note10.launcher.liveEffect.particle;

import launcher.note10.launcher.liveEffect.PolylineInterpolator;

import unnamed.PathUtils;
import unnamed.MathUtils;

public final class StarParticle extends Particle {
    /**
     * Hides the base class field of the same name. super.initInterpolator writes the base field,
     * while updateAlpha reads this one.
     */
    private PolylineInterpolator mAlphaInterpolator;

    @Override
    public final void initInterpolator() {
        super.initInterpolator();
        PolylineInterpolator polylineInterpolator = new PolylineInterpolator(0.0f, 1.0f, 0.5f, 0.0f);
        this.mAlphaInterpolator = polylineInterpolator;
        // One shared curve drives both alpha and the scale factor, so brightness and size change
        // together.
        this.mScaleInterpolator = polylineInterpolator;
    }

    @Override
    public final void initMaxMinActiveTime() {
        this.minActiveTime = 3000;
        this.maxActiveTime = 8000;
    }

    @Override
    public final void resetStartEndPosition() {
        this.startX = this.xMax * PathUtils.randomSpread(mRandom, 2.0f, 1.0f);
        // End equals start on both axes, so the star does not move during its life.
        this.endX = this.startX;
        this.startY = this.yMax * PathUtils.randomSpread(mRandom, 2.0f, 1.0f);
        this.endY = this.startY;
    }

    @Override
    public final void updateAlpha() {
        this.alpha = this.mAlphaInterpolator.getInterpolation(this.currentProgress);
    }

    @Override
    public final void updateAngle() {
    }

    @Override
    public final void updateScale() {
        // For startScale 0.5 the scale traces the polyline shape at half size.
        this.scale = this.startScale * this.mScaleInterpolator.getInterpolation(this.currentProgress);
    }

    public StarParticle(int[] textures, int[] textureWidths, int[] textureHeights) {
        super(textures, textureWidths, textureHeights);
    }

    @Override
    public final void resetStartEndScale() {
        this.endScale = MathUtils.randomFloat(mRandom, 0.3f, 0.3f);
        // Start and end are equal, so all size change comes from the scale interpolator in
        // updateScale.
        this.startScale = this.endScale;
    }

    @Override
    public final boolean needReset() {
        return this.currentActiveTime > this.activeTime;
    }
}
