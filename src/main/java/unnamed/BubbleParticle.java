/*
 * Models one drifting bubble sprite. The constructor and respawn each give it a random horizontal
 * and vertical speed, a phase and a period. The constructor also gives it a random scale, and
 * respawn also gives it a random position. respawnIfOffscreen restarts the bubble once it has
 * moved past a screen edge by more than a margin. Position and velocity come from the base bounds,
 * and the screen size is read from ScreenMetrics.
 */
package unnamed;

import com.badlogic.gdx.math.Vector2;

import java.util.Random;

public final class BubbleParticle extends CenteredBounds {
    public final float boundsScale;
    public final float weight;
    public final Vector2 initialVelocity;
    public final Vector2 velocity2;
    public final float density;
    public final float drag;
    public final Vector2 gravity;
    public final float minScale;
    public final float maxSpeed;
    public final float damping;
    public final Vector2 center;
    public final Vector2 startPosition;
    public final Vector2 spawnPosition;
    public boolean active;
    public double elapsed;
    public float offset;
    public float scale;
    public float period;
    public float phase;
    public float wobble;
    public float spin;
    public float rotation;

    /**
     * Several fields set first are overwritten below: the finished particle is active, with
     * rotation, spin and wobble at zero, offset equal to phase, and the base position copied into
     * spawnPosition.
     */
    public BubbleParticle(float startX, float startY, float width, float height) {
        super(startX, startY, width, height);
        maxSpeed = 2.0F;
        damping = 0.92F;
        Vector2 gravityVector = new Vector2();
        gravity = gravityVector;
        float minScaleValue = 0.1F;
        float initialScale = 10.0F;
        scale = initialScale;
        minScale = minScaleValue;
        active = false;
        float one = 1.0F;
        weight = one;
        density = one;
        drag = one;
        rotation = one;
        spin = one;
        phase = one;
        offset = 0.0F;
        period = 0.0F;
        wobble = 0.0F;
        boundsScale = one;
        startPosition = new Vector2(startX, startY);
        spawnPosition = new Vector2(startX, startY);
        Vector2 zeroVector = new Vector2(0.0F, 0.0F);
        initialVelocity = zeroVector;
        velocity2 = new Vector2();
        Vector2 halfSize = new Vector2(width / 2.0F, height / 2.0F);
        center = halfSize;
        Random rand = new Random();
        spawnPosition.set(position);
        float xSpeed = RandomUtils.nextScaled(rand, 70.0F, initialScale);
        // Vertical speed lies in [5, 20): a random float of 0.5 gives 0.5 * 15 + 5 = 12.5.
        float ySpeed = (rand.nextFloat() * 15.0F) + 5.0F;
        velocity.set(xSpeed, ySpeed);
        initialVelocity.set(velocity);
        // Scale is a whole value from 6 to 11, since nextInt(6) yields 0 to 5.
        scale = ((rand.nextInt(6)) + 6.0F);
        float rotationRange = 0.6F;
        rotation = RandomUtils.nextScaled(rand, rotationRange, 0.4F);
        float phaseRange = 0.4F;
        float ph = RandomUtils.nextScaled(rand, phaseRange, 0.6F);
        float offs = RandomUtils.nextScaled(rand, 1.6F, 0.4F);
        rotation = 0.0F;
        spin = 0.0F;
        phase = ph;
        offset = ph - 0.0F;
        wobble = 0.0F;
        period = offs;
        active = true;
    }

    public final void respawnIfOffscreen() {
        float x = position.x;
        // The margin grows with the sprite: a 40-wide sprite has center.x 20, so with boundsScale
        // 1 it respawns once x drops below -30.
        float leftLimit = center.x * boundsScale * -1.5F;
        if (x < leftLimit) {
            respawn();
        } else if (position.x > HashUtils.mulAdd(center.x, boundsScale, 1.5F, ScreenMetrics.width)) {

            respawn();
        }

        // Only the bottom edge is checked vertically, with a margin of half the height: a 40-tall
        // sprite on a 1920-tall screen respawns past y 1940.
        if (position.y > center.y * boundsScale + ScreenMetrics.height) {
            respawn();
        }

    }

    /**
     * Repeats the constructor's speed, phase and period setup from a fresh Random, and also picks
     * a new position and clears velocity2.
     */
    public final void respawn() {
        Random rand = new Random();
        // x is anywhere from 0 up to the screen width.
        position.x = rand.nextFloat() * ScreenMetrics.width;
        float quarterHeight = ScreenMetrics.height / 4;
        float factor = 2;
        position.y = HashUtils.mulAdd(quarterHeight, factor, rand.nextFloat(), quarterHeight);
        spawnPosition.set(position);
        float xSpeed = RandomUtils.nextScaled(rand, 70.0F, 10.0F);
        float minSpeed = 5;
        float speedRange = 15;
        float ySpeed = rand.nextFloat() * speedRange + minSpeed;
        velocity.set(xSpeed, ySpeed);
        initialVelocity.set(velocity);
        velocity2.set(0.0F, 0.0F);
        rotation = rand.nextFloat() * 0.6F + 0.4F;
        float newPhase = RandomUtils.nextScaled(rand, 0.4F, 0.6F);
        float newPeriod = RandomUtils.nextScaled(rand, 1.6F, 0.4F);
        rotation = 0.0F;
        spin = 0.0F;
        phase = newPhase;
        offset = newPhase - 0.0F;
        wobble = 0.0F;
        period = newPeriod;
        active = true;
    }
}
