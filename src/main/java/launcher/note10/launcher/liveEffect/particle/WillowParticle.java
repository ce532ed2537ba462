/*
 * Drives one particle of a swaying set. Its type index picks its position across the top edge, its
 * height ratio, its flip and its swing amplitude, while alpha and scale stay at 1. The constructor
 * takes count from the length of types, which resetStartEndPosition uses to spread the positions.
 * setGravityValues keeps the previous gravity so needReset can spot a large change. needReset then
 * stores a factor that resetActiveTime uses to shorten the random part of the next active time.
 */
package launcher.note10.launcher.liveEffect.particle;

import android.view.animation.LinearInterpolator;

import launcher.note10.launcher.liveEffect.PolylineInterpolator;
import launcher.note10.launcher.liveEffect.TrapezoidInterpolator;

public final class WillowParticle extends Particle {
    /**
     * Number of particle types, taken from types.length; resetStartEndPosition uses it to find the
     * last type and the middle of the spread.
     */
    private int count;
    private float lastGravityX;
    private float lastGravityY;
    /**
     * Scale for the random part of activeTime. It starts at 1, and needReset replaces it with half
     * the largest gravity jump.
     */
    private float factor = 1.0f;

    public WillowParticle(int[] textures, int[] widths, int[] heights, int type, int[] types) {
        super(textures, widths, heights, type, types, true);
        count = 10;
        count = types.length;
    }

    @Override
    public void initInterpolator() {
        mXInterpolator = new LinearInterpolator();
        mYInterpolator = new LinearInterpolator();
        mScaleInterpolator = new LinearInterpolator();
        mAngleInterpolator = new PolylineInterpolator(0, -1, 0, 1, 0);
        mAlphaInterpolator = new TrapezoidInterpolator(0.125f);
    }

    @Override
    public boolean isCustomAxisOfRotation() {
        return true;
    }

    @Override
    public boolean isFixedHeight() {
        return true;
    }

    @Override
    public boolean isFlipX() {
        // Returns true for types 1, 3, 7, 9, 11, 13, 14, 15, 17 and 19; every other type,
        // including any above 19, returns false.
        if (type != 1 && type != 3 && type != 7 && type != 9 && type != 11 && type != 17 && type != 19) {
            switch (type) {
                case 13:
                case 14:
                case 15:
                    break;
                default:
                    return false;
            }
        }
        return true;
    }

    @Override
    public boolean needReset() {
        boolean shouldReset = false;
        // Both deltas compare the current gravity with the values held before the latest
        // setGravityValues call.
        float toAbsoluteGestureDelta = Math.abs(gravityX - lastGravityX);
        float absoluteGestureDelta = Math.abs(gravityY - lastGravityY);
        // A reset needs both an expired active time and a gravity move above 2 on at least one
        // axis; either one alone keeps the particle running.
        if (currentActiveTime > activeTime && (toAbsoluteGestureDelta > 2.0f || absoluteGestureDelta > 2.0f)) {
            shouldReset = true;
        }
        if (shouldReset) {
            // A delta above 2 was required to get here, so factor is always above 1; a jump of 6
            // gives factor 3.
            factor = Math.max(toAbsoluteGestureDelta, absoluteGestureDelta) / 2.0f;
        }
        return shouldReset;
    }

    @Override
    public void resetActiveTime() {
        // The result is 5000 plus rand(0..2999) divided by factor: with factor 1 the range is 5000
        // to 7999, and with factor 3 it is 5000 to 5999 after int truncation.
        activeTime = (int) ((1.0f / factor) * ((float) mRandom.nextInt(3000)) + 5000.0f);
    }

    @Override
    public void resetAxis() {
        // The axis direction is end minus start, with the start Z fixed at 0; after
        // resetCustomAxisOfRotation this gives (0, 0, 1).
        axisX = customAxisEndX - customAxisStartX;
        axisY = customAxisEndY - customAxisStartY;
        axisZ = customAxisEndZ - 0.0f;
    }

    @Override
    public void resetCustomAxisOfRotation() {
        customAxisEndX = 0.0f;
        customAxisStartX = 0.0f;
        // Start and end share X 0 and a Y at the texture height percentage, so only Z differs
        // between the two points.
        customAxisStartY = getHeightPercentage((float) getTextureHeight());
        customAxisEndY = customAxisStartY;
        customAxisEndZ = 1.0f;
    }

    @Override
    public void resetFixedHeight() {
        // Divides height by a ratio chosen by type; for example, height 1000 with type 3 gives
        // 1000/6 = 166 after truncation. Types 10 to 13 and any unlisted type leave fixedHeight as
        // it was.
        switch (type) {
            case 0:
            case 19:
                fixedHeight = (int) (((float) height) / 2.5f);
                return;
            case 1:
                fixedHeight = (int) (((float) height) / 4.0f);
                return;
            case 2:
                fixedHeight = (int) (((float) height) / 5.0f);
                return;
            case 3:
                fixedHeight = (int) (((float) height) / 6.0f);
                return;
            case 4:
                fixedHeight = (int) (((float) height) / 7.0f);
                return;
            case 5:
                fixedHeight = (int) (((float) height) / 6.0f);
                return;
            case 6:
                fixedHeight = (int) (((float) height) / 8.0f);
                return;
            case 7:
                // Type 7 breaks out to the shared statement after the switch, so it uses height /
                // 5.
                break;
            case 8:
                fixedHeight = (int) (((float) height) / 3.0f);
                return;
            case 9:
                fixedHeight = (int) (((float) height) / 2.5f);
                return;
            case 14:
                fixedHeight = (int) (((float) height) / 7.0f);
                return;
            case 15:
                fixedHeight = (int) (((float) height) / 7.8f);
                return;
            case 16:
                fixedHeight = (int) (((float) height) / 6.0f);
                return;
            case 17:
                fixedHeight = (int) (((float) height) / 5.1f);
                return;
            case 18:
                fixedHeight = (int) (((float) height) / 4.0f);
                return;
            default:
                return;
        }
        fixedHeight = (int) (((float) height) / 5.0f);
    }

    @Override
    public void resetStartEndPosition() {
        if (type == 0) {
            // Type 0 sits at the left bound, shifted right by half its texture width.
            startX = endX = (-xMax) + (getWidthPercentage((float) getTextureWidth()) / 2.0f);
        } else {
            if (type == count - 1) {
                // The last type sits at the right bound, shifted left by its full texture width.
                startX = endX = xMax - getWidthPercentage((float) getTextureWidth());
            } else {
                // Middle types spread linearly around the centre using integer halving of count:
                // with count 20, type 5 gives xMax * (5 - 10) / 10 = -0.5 * xMax.
                startX = endX = ((xMax * ((float) (type - (count / 2)))) / ((float) (count / 2)));
            }
        }
        // Every type shares the same Y, the top bound less the texture height percentage, and
        // start always equals end on both axes.
        startY = endY = yMax - getHeightPercentage((float) getTextureHeight());
    }

    @Override
    public void resetStartEndScale() {
    }

    @Override
    public void setGravityValues(float[] values) {
        // Saved before the superclass call so that needReset sees the gravity from the previous
        // update.
        lastGravityX = gravityX;
        lastGravityY = gravityY;
        super.setGravityValues(values);
    }

    @Override
    public void updateAlpha() {
        alpha = 1.0f;
    }

    @Override
    public void updateAngle() {
        // The angle is the angle interpolator's value at currentProgress times an amplitude chosen
        // by type, and its sign sets the swing direction. Type 9 and any type above 19 match no
        // case and keep their previous angle.
        switch (type) {
            case 0:
                angle = mAngleInterpolator.getInterpolation(currentProgress) * 8.0f;
                return;
            case 1:
            case 12:
            case 16:
                angle = mAngleInterpolator.getInterpolation(currentProgress) * -5.0f;
                return;
            case 2:
            case 10:
            case 14:
                angle = mAngleInterpolator.getInterpolation(currentProgress) * 7.0f;
                return;
            case 3:
            case 8:
            case 15:
                angle = mAngleInterpolator.getInterpolation(currentProgress) * -7.0f;
                return;
            case 4:
            case 11:
            case 13:
            case 18:
                angle = mAngleInterpolator.getInterpolation(currentProgress) * -4.0f;
                return;
            case 5:
            case 17:
                angle = mAngleInterpolator.getInterpolation(currentProgress) * 9.0f;
                return;
            case 6:
                angle = mAngleInterpolator.getInterpolation(currentProgress) * -3.0f;
                return;
            case 7:
            case 19:
                angle = mAngleInterpolator.getInterpolation(currentProgress) * 6.0f;
                return;
            default:
                return;
        }
    }

    @Override
    public void updateScale() {
        scale = 1.0f;
    }
}
