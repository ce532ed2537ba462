/*
 * Animates a leaf particle in one of three roles chosen by the inherited type: type 0 stays in
 * place and swings, type 1 starts at the same spot, swings for the first half of its life and then
 * falls and spins off to the far side, and type 2 is a fixed, unrotated piece that is the only
 * touchable one. Position, width and axis of rotation are all derived from the view size and the
 * texture size, and updatePosition refreshes mBound after each move.
 */
package launcher.note10.launcher.liveEffect.particle;

import launcher.note10.launcher.liveEffect.PolylineInterpolator;

import unnamed.PathUtils;

public final class RedLeavesParticle extends Particle {
    /**
     * Drives the swing angle for types 0 and 1, built from the values 0, -15, 0, 10, 0.
     */
    private PolylineInterpolator mSwingInterpolator;

    public RedLeavesParticle(int[] textureWidth, int[] textureHeight, int[] textureId, int effectId, int[] position, boolean isIndependentTouch) {
        super(textureWidth, textureHeight, textureId, effectId, position, isIndependentTouch);
    }

    public final void initInterpolator() {
        PolylineInterpolator polylineInterpolator = new PolylineInterpolator(0.0f, 0.0f, 1.0f);
        this.mAngleInterpolator = polylineInterpolator;
        this.mYInterpolator = polylineInterpolator;
        this.mXInterpolator = polylineInterpolator;
        this.mSwingInterpolator = new PolylineInterpolator(0.0f, -15.0f, 0.0f, 10.0f, 0.0f);
    }

    public final boolean isCustomAxisOfRotation() {
        // Type 1 rotates about the custom axis only while swinging, then switches to the default
        // axis when updateAngle hands over to the parent.
        switch (this.type) {
            case 0:
                return true;
            case 1:
                return this.currentProgress < 0.5f;
        }
        return false;
    }

    public final boolean isFixedWidth() {
        return true;
    }

    public final boolean isTouch(float x, float y) {
        // Only type 2 responds to touch; types 0 and 1 always report false.
        return this.type == 2 ? super.isTouch(x, y) : false;
    }

    public final boolean needReset() {
        return this.currentActiveTime >= this.activeTime;
    }

    public final void resetActiveTime() {
        // Every leaf lives for a fixed 10000, with no random range.
        this.activeTime = 10000;
    }

    public final void resetCustomAxisOfRotation() {
        this.customAxisStartX = 0.0f;
        this.customAxisEndX = 0.0f;
        // Axis y is the texture height as a fraction of the view height; a 216 high texture on a
        // 2160 high view gives 0.1.
        this.customAxisStartY = (((float) getTextureHeight()) * 1.0f) / ((float) this.height);
        this.customAxisEndY = (((float) getTextureHeight()) * 1.0f) / ((float) this.height);
        this.customAxisEndZ = 1.0f;
    }

    public final void resetFixedWidth() {
        switch (this.type) {
            case 0:
            case 1:
                // Types 0 and 1 are one eighth of the shorter side and type 2 two thirds; for 1080
                // by 2160 this gives 135 and 720.
                this.fixedWidth = (int) (((float) Math.min(this.width, this.height)) / 8.0f);
                return;
            case 2:
                this.fixedWidth = (int) (((float) Math.min(this.width, this.height)) / 1.5f);
                return;
            default:
                return;
        }
    }

    public final void resetStartEndAngle() {
        switch (this.type) {
            case 1:
                this.startAngle = 0.0f;
                // Type 1 ends between -1080 and 1080 degrees, so it can spin up to three turns
                // either way; type 0 keeps its angles and takes its rotation from the swing in
                // updateAngle.
                this.endAngle = (((this.mRandom.nextFloat() * 2.0f) - 1.0f) * 360.0f) * 3.0f;
                return;
            case 2:
                this.endAngle = 0.0f;
                this.startAngle = 0.0f;
                return;
            default:
                return;
        }
    }

    public final void resetStartEndPosition() {
        // Reference size for placing types 0 and 1: 0.6 of the type-2 width, scaled by the first
        // texture's aspect ratio; with 1080 by 2160 and a 100 by 200 texture, baseWidth is 432 and
        // baseHeight 518.4.
        float baseWidth = Math.min(this.width, this.height) / 1.5f * 0.6f;
        float baseHeight = this.textureHeight[0] * baseWidth / this.textureWidth[0] * 0.6f;
        switch (this.type) {
            case 0:
                // With the numbers above, startX is xMax minus 0.44 xMax, which is 0.56 xMax.
                this.startX = this.xMax - baseWidth / this.width * this.xMax * 1.1f;
                this.endX = this.startX;
                this.startY = this.yMax - baseHeight / this.height * this.yMax * 1.21f;
                this.endY = this.startY;
                return;
            case 1:
                // Type 1 starts at the same point as type 0, so it appears to fall from it.
                this.startX = this.xMax - baseWidth * 1.0f / this.width * this.xMax * 1.1f;
                this.startY = this.yMax - baseHeight * 1.0f / this.height * this.yMax * 1.21f;
                this.endX = -this.xMax * 1.1f;
                this.endY = PathUtils.productRatioAdd(this.yMax, 3.0f, 4.0f, -this.mRandom.nextFloat() * this.yMax / 4.0f);
                return;
            case 2:
                // Type 2 is placed by its actual texture size rather than the reference size.
                this.startX = this.xMax - getTextureWidth() * 1.0f / this.width * this.xMax;
                this.endX = this.startX;
                this.startY = this.yMax - getTextureHeight() * 1.0f / this.height * this.yMax;
                this.endY = this.startY;
                return;
            default:
                return;
        }
    }

    public final void updateAlpha() {
        this.alpha = 1.0f;
    }

    public final void updateAngle() {
        switch (this.type) {
            case 0:
                this.angle = this.mSwingInterpolator.getInterpolation(this.currentProgress);
                return;
            case 1:
                // During the first half a type 1 leaf swings like type 0, then the parent takes
                // over to rotate between the reset angles.
                if (this.currentProgress <= 0.5f) {
                    this.angle = this.mSwingInterpolator.getInterpolation(this.currentProgress);
                    return;
                } else {
                    super.updateAngle();
                    return;
                }
            case 2:
                this.angle = 0.0f;
                return;
            default:
                return;
        }
    }

    public final void updatePosition() {
        super.updatePosition();
        getBound(this.mBound, this.x, this.y);
    }

    public final void updateScale() {
        this.scale = 1.0f;
    }
}
