/*
 * Moves lotus particles slowly around the view while checking their bounds before each step. Each
 * particle owns a RectF obtained from the shared CollisionHelper, and setRectF keeps that rect
 * matching the particle's position. updatePosition proposes a step, asks the helper whether the
 * rect leaves the range set in init or collides, and retries in new random directions. needReset
 * always returns false, and type picks both the starting spot and the fixed width.
 */
package launcher.note10.launcher.liveEffect.particle;

import android.graphics.RectF;

import java.util.Random;

import unnamed.MathUtils;

public final class LotusParticle extends Particle {
    private final CollisionHelper collisionHelper;
    private final RectF mRectF;
    private final RectF mRange;

    public LotusParticle(int[] iArr, int[] iArr2, int[] iArr3, int i, int[] iArr4, CollisionHelper collisionHelper) {
        super(iArr, iArr2, iArr3, i, iArr4, true);
        this.collisionHelper = collisionHelper;
        // The rect comes from the shared helper and is updated in place through setRectF; it is
        // never replaced.
        this.mRectF = collisionHelper.newItem();
        this.mRange = new RectF();
    }

    private void setRectF(RectF rectF, float centerX, float centerY) {
        // The rect extends the texture's half-size in view units on each side of the centre,
        // shrunk by one fifteenth of the half-width. With xMax = 1, width 1000 and texture width
        // 300, the half-width is 0.3 and the inset 0.02, so left and right are centerX - 0.28 and
        // centerX + 0.28. Top is set above bottom, and the vertical inset reuses the width-based
        // value.
        float textureWidth = ((getTextureWidth() * 1.0f) / this.width) * this.xMax;
        float inset = textureWidth / 15.0f;
        rectF.set((centerX - textureWidth) + inset, centerY + ((getTextureHeight() * 1.0f) / this.height) * this.yMax - inset,
                  centerX + ((getTextureWidth() * 1.0f) / this.width) * this.xMax - inset, centerY - (((getTextureHeight() * 1.0f) / this.height) * this.yMax) + inset);
    }

    @Override
    public final void init() {
        super.init();
        float xMax = this.xMax;
        float yMax = this.yMax;
        // The allowed area is twice the visible extent in each direction, with top at +2 yMax to
        // match setRectF. Each particle sets this range on the shared helper.
        this.mRange.set(-xMax * 2.0f, yMax * 2.0f, xMax * 2.0f, -yMax * 2.0f);
        this.collisionHelper.setRange(this.mRange);
    }

    @Override
    public final void initMaxMinActiveTime() {
        this.minActiveTime = 5000;
        this.maxActiveTime = 13000;
    }

    @Override
    public final boolean isFixedWidth() {
        return true;
    }

    @Override
    public final boolean needReset() {
        return false;
    }

    @Override
    public final void resetFixedWidth() {
        // Each type takes a fraction of the shorter side. For a 1080 x 2340 view, type 0 gives
        // 270, types 1 and 2 give 360, and type 3 gives 720. Any other type leaves fixedWidth
        // unchanged.
        switch (this.type) {
            case 0:
                this.fixedWidth = (int) (Math.min(this.width, this.height) * 0.25f);
                return;
            case 1:
                this.fixedWidth = (int) (Math.min(this.width, this.height) / 3.0f);
                return;
            case 2:
                this.fixedWidth = (int) (Math.min(this.width, this.height) / 3.0f);
                return;
            case 3:
                this.fixedWidth = (int) (Math.min(this.width, this.height) * 2.0f / 3.0f);
                return;
            default:
                return;
        }
    }

    @Override
    public final void resetSpeedAngle() {
        Random random = Particle.mRandom;
        // The magnitude comes from MathUtils.nextScaledFloat, and a coin flip then picks the spin
        // direction.
        this.speedAngle = MathUtils.nextScaledFloat(random, 0.125f, 0.125f);
        boolean nextBoolean = random.nextBoolean();
        float speed = this.speedAngle;
        if (!nextBoolean) {
            speed = -speed;
        }
        this.speedAngle = speed;
    }

    @Override
    public final void resetSpeedX() {
        // Each update steps 1/400 of the half-extent along each axis.
        this.speedX = this.xMax / 400.0f;
    }

    @Override
    public final void resetSpeedY() {
        this.speedY = this.yMax / 400.0f;
    }

    @Override
    public final void resetStartEndPosition() {
        switch (this.type) {
            case 0:
                // Type 0 starts at the centre. Types 1 and 2 start at the left and right edges,
                // one texture height below the top. Type 3 is inset by a texture size from the
                // bottom-right corner. Other types keep their current x and y. In every case the
                // collision rect is then moved to the chosen spot.
                this.x = 0.0f;
                this.y = 0.0f;
                break;
            case 1:
                this.x = -this.xMax;
                this.y = this.yMax - ((getTextureHeight() * 1.0f) / this.height) * this.yMax;
                break;
            case 2:
                this.x = this.xMax;
                this.y = this.yMax - ((getTextureHeight() * 1.0f) / this.height) * this.yMax;
                break;
            case 3:
                this.x = this.xMax - (((getTextureWidth() * 1.0f) / this.width) * this.xMax);
                this.y = (-this.yMax) + ((getTextureHeight() * 1.0f) / this.height) * this.yMax;
                break;
        }
        setRectF(this.mRectF, this.x, this.y);
    }

    @Override
    public final void updateAlpha() {
        this.alpha = 1.0f;
    }

    @Override
    public final void updateAngle() {
        this.angle += this.speedAngle;
        // Wraps back to 0 once the angle passes 360 degrees.
        if (this.angle > 360.0f) {
            this.angle = 0.0f;
        }
    }

    @Override
    public final void updatePosition() {
        // The candidate step follows directionAngle, which persists between frames, so a particle
        // keeps its heading until it is blocked.
        float newX = (float) (this.x + (this.speedX * Math.sin(Math.toRadians(this.directionAngle))));
        float newY = (float) (this.y - (this.speedY * Math.cos(Math.toRadians(this.directionAngle))));
        RectF rectF = this.mRectF;
        setRectF(rectF, newX, newY);
        float savedSpeedX = this.speedX;
        float savedSpeedY = this.speedY;
        // Up to 20 attempts: on collision speed up and pick a new random direction
        for (int i = 20; i > 0; i--) {
            // Each failed attempt, whether outside the range or colliding, raises both speeds by
            // 10% before a new direction is drawn. The increase compounds: 0.0025 becomes about
            // 0.0033 after three tries. If all 20 attempts fail, the last candidate is still
            // taken.
            boolean isOutSide = this.collisionHelper.isOutSide(rectF);
            if (isOutSide) {
                this.speedX += this.speedX * 0.1f;
                this.speedY += this.speedY * 0.1f;
            }
            if (!isOutSide) {
                boolean isCollision = this.collisionHelper.isCollisionCircle(rectF);
                if (isCollision) {
                    this.speedX += this.speedX * 0.1f;
                    this.speedY += this.speedY * 0.1f;
                }
                if (!isCollision) {
                    break;
                }
            }
            this.directionAngle = Particle.mRandom.nextFloat() * 360.0f;
            newX = (float) (this.x + (this.speedX * Math.sin(Math.toRadians(this.directionAngle))));
            newY = (float) (this.y - (this.speedY * Math.cos(Math.toRadians(this.directionAngle))));
            setRectF(rectF, newX, newY);
        }
        // The boosted speeds apply only to this step's retries, so the base speeds are restored
        // here, while any new directionAngle is kept.
        this.speedX = savedSpeedX;
        this.speedY = savedSpeedY;
        this.x = newX;
        this.y = newY;
    }

    @Override
    public final void updateScale() {
        this.scale = 1.0f;
    }
}
