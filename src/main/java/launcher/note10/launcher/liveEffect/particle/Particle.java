package launcher.note10.launcher.liveEffect.particle;

import android.graphics.RectF;
import android.view.animation.Interpolator;
import android.view.animation.LinearInterpolator;

import java.util.Random;

/**
 * One moving texture of a particle effect. Positions are in world units: x runs from -xMax to
 * xMax across the surface, y from -yMax (bottom) to yMax (top), z from 0 (the surface) to zMax
 * (away). Each life goes from the start values to the end values through the interpolators;
 * the hooks let a subclass choose them. ParticleGroup calls setSize, init, initInterpolator,
 * initMaxMinActiveTime and reset once, then update on every frame.
 */
public abstract class Particle {
    public static final Random mRandom = new Random();

    public int width;
    public int height;
    public float xMax;
    public float yMax;
    public float zMax;

    /** Which kind of the group this particle is; 0 for particles made with three arrays. */
    public int type;
    public final int[] textureId;
    public final int[] textureWidth;
    public final int[] textureHeight;
    /** Indexes the texture arrays. */
    public int textureIndex;
    private final int[] types;
    private final boolean randomReset;

    public float x, y, z;
    public float startX, startY, startZ, endX, endY, endZ;
    public float angle, startAngle, endAngle;
    public float startProjectionAngle, endProjectionAngle, projectionAngle;
    public float scale = 1.0f, startScale = 1.0f, endScale = 1.0f;
    public float alpha = 1.0f;
    public float axisX, axisY, axisZ = 1.0f;
    public float customAxisStartX, customAxisStartY, customAxisEndX, customAxisEndY, customAxisEndZ;
    public float speedX, speedY, speedAngle, directionAngle;
    public float gravityX, gravityY;
    public int fixedWidth, fixedHeight, minWidth, maxWidth;

    public int minActiveTime = 5000;
    public int maxActiveTime = 10000;
    public int activeTime;
    public int currentActiveTime;
    public float currentProgress;

    public final RectF mBound = new RectF();

    public Interpolator mXInterpolator = new LinearInterpolator();
    public Interpolator mYInterpolator = mXInterpolator;
    public Interpolator mZInterpolator = mXInterpolator;
    public Interpolator mScaleInterpolator = mXInterpolator;
    public Interpolator mAngleInterpolator = mXInterpolator;
    /** Null leaves alpha at 1. */
    public Interpolator mAlphaInterpolator;

    private boolean mFirstReset = true;

    /** A particle that takes a random texture of the arrays at each life. */
    public Particle(int[] textureId, int[] textureWidth, int[] textureHeight) {
        this(textureId, textureWidth, textureHeight, 0, null, true);
    }

    /**
     * A particle of one kind of its group: types[type] is the texture it shows. With randomReset
     * the first life starts at a random point, so the group does not start all at once.
     */
    public Particle(int[] textureId, int[] textureWidth, int[] textureHeight, int type, int[] types, boolean randomReset) {
        this.textureId = textureId;
        this.textureWidth = textureWidth;
        this.textureHeight = textureHeight;
        this.type = type;
        this.types = types;
        this.randomReset = randomReset;
        if (types != null && type < types.length) {
            textureIndex = Math.max(0, Math.min(type, textureId.length - 1));
        }
    }

    public static float getRandomValue(float min, float max) {
        return min + mRandom.nextFloat() * (max - min);
    }

    public static float lerp(float start, float end, float fraction) {
        return start + (end - start) * fraction;
    }

    /** The surface size; the longer side spans two world units. */
    public void setSize(int width, int height) {
        this.width = width;
        this.height = height;
        float longSide = Math.max(1, Math.max(width, height));
        xMax = width / longSide;
        yMax = height / longSide;
        zMax = 2.0f;
    }

    public void init() {
    }

    /** A texture's width in pixels as drawn, after the fixed or limited size of the particle. */
    public int getTextureWidth() {
        int w = textureWidth[textureIndex];
        int h = Math.max(1, textureHeight[textureIndex]);
        if (isFixedWidth() && fixedWidth > 0) {
            return fixedWidth;
        }
        if (isFixedHeight() && fixedHeight > 0) {
            return fixedHeight * w / h;
        }
        if (isLimitWidth() && maxWidth > 0) {
            return Math.max(minWidth, Math.min(maxWidth, w));
        }
        return w;
    }

    public int getTextureHeight() {
        int w = Math.max(1, textureWidth[textureIndex]);
        int h = textureHeight[textureIndex];
        if (isFixedHeight() && fixedHeight > 0 && !isFixedWidth()) {
            return fixedHeight;
        }
        return getTextureWidth() * h / w;
    }

    /** A length in pixels across the surface as world units. */
    public float getWidthPercentage(float pixels) {
        return pixels / width * 2.0f * xMax;
    }

    public float getWidthPercentage(int pixels) {
        return getWidthPercentage((float) pixels);
    }

    public float getHeightPercentage(float pixels) {
        return pixels / height * 2.0f * yMax;
    }

    public float getHeightPercentage(int pixels) {
        return getHeightPercentage((float) pixels);
    }

    /** The drawn rectangle at (x, y) in world units; top is the greater y. */
    public void getBound(RectF bound, float x, float y) {
        getBound(bound, x, y, 0);
    }

    public void getBound(RectF bound, float x, float y, float inset) {
        float halfWidth = getWidthPercentage(getTextureWidth()) * scale / 2.0f - inset;
        float halfHeight = getHeightPercentage(getTextureHeight()) * scale / 2.0f - inset;
        bound.set(x - halfWidth, y + halfHeight, x + halfWidth, y - halfHeight);
    }

    public boolean isTouch(float worldX, float worldY) {
        return worldX >= mBound.left && worldX <= mBound.right && worldY <= mBound.top && worldY >= mBound.bottom;
    }

    public void setGravityValues(float[] values) {
        gravityX = values[0];
        gravityY = values[1];
    }

    /** Starts a new life: new time, size, path, turn and speed. */
    public void reset() {
        if (types == null && textureId.length > 0) {
            textureIndex = mRandom.nextInt(textureId.length);
        }
        resetActiveTime();
        if (isFixedWidth()) {
            resetFixedWidth();
        }
        if (isFixedHeight()) {
            resetFixedHeight();
        }
        if (isLimitWidth()) {
            resetLimitWidth();
        }
        resetStartEndScale();
        resetStartEndPosition();
        resetStartEndAngle();
        resetProjectionAngle();
        if (isCustomAxisOfRotation()) {
            resetCustomAxisOfRotation();
        }
        resetAxis();
        resetSpeedX();
        resetSpeedY();
        resetSpeedAngle();
        resetAlpha();
        currentActiveTime = 0;
        if (mFirstReset && randomReset) {
            currentActiveTime = mRandom.nextInt(Math.max(1, activeTime));
        }
        mFirstReset = false;
        x = startX;
        y = startY;
        z = startZ;
        angle = startAngle;
        scale = startScale;
    }

    /** Moves the particle on by elapsed milliseconds. */
    public void update(int elapsed) {
        currentActiveTime += elapsed;
        currentProgress = activeTime > 0 ? Math.min(1.0f, (float) currentActiveTime / activeTime) : 1.0f;
        if (needReset()) {
            reset();
            currentProgress = activeTime > 0 ? Math.min(1.0f, (float) currentActiveTime / activeTime) : 1.0f;
        }
        updatePosition();
        getBound(mBound, x, y);
        updateAngle();
        updateScale();
        updateAlpha();
        if (isSupportProjectionRotation()) {
            projectionAngle = lerp(startProjectionAngle, endProjectionAngle, currentProgress);
        }
    }

    protected void initInterpolator() {
        mXInterpolator = new LinearInterpolator();
        mYInterpolator = mXInterpolator;
        mZInterpolator = mXInterpolator;
        mScaleInterpolator = mXInterpolator;
        mAngleInterpolator = mXInterpolator;
    }

    protected void initMaxMinActiveTime() {
        minActiveTime = 5000;
        maxActiveTime = 10000;
    }

    protected boolean needReset() {
        return currentActiveTime >= activeTime;
    }

    protected boolean isFixedWidth() {
        return false;
    }

    protected boolean isFixedHeight() {
        return false;
    }

    protected boolean isLimitWidth() {
        return false;
    }

    protected boolean isCustomAxisOfRotation() {
        return false;
    }

    protected boolean isSupportProjectionRotation() {
        return false;
    }

    public boolean isFlipX() {
        return false;
    }

    public boolean isFlipY() {
        return false;
    }

    protected void resetActiveTime() {
        activeTime = minActiveTime + (maxActiveTime > minActiveTime ? mRandom.nextInt(maxActiveTime - minActiveTime) : 0);
    }

    protected void resetFixedWidth() {
    }

    protected void resetFixedHeight() {
    }

    protected void resetLimitWidth() {
    }

    protected void resetStartEndScale() {
        startScale = getRandomValue(0.5f, 1.0f);
        endScale = startScale;
    }

    protected void resetStartEndPosition() {
        resetStartEndX();
        resetStartEndY();
        resetStartEndZ();
    }

    /** Anywhere across, drifting up to a quarter of the width. */
    protected void resetStartEndX() {
        startX = getRandomValue(-xMax, xMax);
        endX = startX + getRandomValue(-xMax / 4.0f, xMax / 4.0f);
    }

    /** From above the top edge to below the bottom edge. */
    protected void resetStartEndY() {
        startY = yMax * 1.1f;
        endY = -yMax * 1.1f;
    }

    protected void resetStartEndZ() {
        startZ = getRandomValue(0.0f, zMax * 0.8f);
        endZ = startZ;
    }

    protected void resetStartEndAngle() {
        startAngle = getRandomValue(0.0f, 360.0f);
        endAngle = startAngle + getRandomValue(-360.0f, 360.0f);
    }

    protected void resetProjectionAngle() {
        startProjectionAngle = 0.0f;
        endProjectionAngle = 0.0f;
    }

    protected void resetCustomAxisOfRotation() {
    }

    protected void resetAxis() {
        axisX = 0.0f;
        axisY = 0.0f;
        axisZ = 1.0f;
    }

    protected void resetSpeedX() {
    }

    protected void resetSpeedY() {
    }

    protected void resetSpeedAngle() {
    }

    protected void resetAlpha() {
    }

    protected void updatePosition() {
        x = lerp(startX, endX, mXInterpolator.getInterpolation(currentProgress));
        y = lerp(startY, endY, mYInterpolator.getInterpolation(currentProgress));
        z = lerp(startZ, endZ, mZInterpolator.getInterpolation(currentProgress));
    }

    protected void updateAngle() {
        angle = lerp(startAngle, endAngle, mAngleInterpolator.getInterpolation(currentProgress));
    }

    protected void updateScale() {
        scale = lerp(startScale, endScale, mScaleInterpolator.getInterpolation(currentProgress));
    }

    protected void updateAlpha() {
        alpha = mAlphaInterpolator == null ? 1.0f : mAlphaInterpolator.getInterpolation(currentProgress);
    }
}
