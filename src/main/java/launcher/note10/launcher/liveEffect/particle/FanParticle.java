/*
 * Models fan particles that crawl round the view border, one full lap per hour of wall-clock time.
 * needReset() advances locationX/locationY as a side effect, so updatePosition(), the flip and
 * fixed-width checks all read whatever the last needReset() call computed. The four types start at
 * different offsets round the lap, and types 2 and 3 run half a lap behind types 0 and 1. Each
 * type has its own size and sway amplitude. Types 0 and 1 also pivot about the edge they sit on.
 */
package launcher.note10.launcher.liveEffect.particle;

import android.view.animation.LinearInterpolator;

import launcher.note10.launcher.liveEffect.PolylineInterpolator;

import unnamed.PathUtils;

public final class FanParticle extends Particle {

    private float locationX;
    private float locationY;
    private long startTime2 = 0;
    private float progress;
    /**
     * One lap takes 1000 * 60 * 60 = 3,600,000 ms.
     */
    private final long maxActiveTime2 = 1000 * 60 * 60;

    @Override public final void initInterpolator() {
        mXInterpolator = new LinearInterpolator();
        mYInterpolator = new LinearInterpolator();
        mScaleInterpolator = new LinearInterpolator();
        mAngleInterpolator = mAlphaInterpolator = new LinearInterpolator();
        // The angle interpolator first set here is replaced by the polyline, so only alpha keeps
        // the linear curve.
        mAngleInterpolator = new PolylineInterpolator(-1, 1, -1, -1, -1);
    }

    @Override public final void initMaxMinActiveTime() {
        minActiveTime = 8000;
        maxActiveTime = 8000;
    }

    @Override public final boolean isCustomAxisOfRotation() {
        return type == 0 || this.type == 1;
    }

    @Override public final boolean isFixedWidth() {
        // The fixed width applies only off the two side edges, which are the only places where
        // locationX equals ±xMax exactly.
        return locationX != xMax && locationX != -xMax;
    }

    @Override public final boolean isFlipX() {
        return locationX == -xMax;
    }

    @Override public final boolean isFlipY() {
        return locationY == yMax;
    }

    @Override public final boolean needReset() {
        // The lap clock is wall-clock time, separate from currentActiveTime, and restarts once
        // progress passes 1.
        if (startTime2 == 0) {
            startTime2 = System.currentTimeMillis();
        }
        progress = (System.currentTimeMillis() - startTime2) / (float) (maxActiveTime2);
        if (progress > 1) {
            startTime2 = 0;
            progress = 0;
        }

        // Distance travelled along the screen border, going round once per maxActiveTime2
        float d = xMax / 1.5f;
        // The border runs from -xMax to xMax and from -yMax to yMax, so one lap is 4 * (xMax +
        // yMax). With xMax = 1 and yMax = 2, type 1 at progress 0 gives x = 1.5. That lands on the
        // xMax edge at locationY = 3 - 1.5 = 1.5.
        float base = xMax + yMax / 4f;
        float x = progress * 4 * (xMax + yMax);
        switch (type) {
            case 0:
                x += base;
                x += d;
                break;
            case 1:
                x += base;
                break;
            case 2:
                x += base;
                x += yMax * 2;
                x += xMax * 2;
                break;
            case 3:
                x += base;
                x += yMax * 2;
                x += xMax * 2;
                x += d;
                break;
        }

        // The largest offset, type 3's, stays under one lap, so x never exceeds two laps and a
        // single subtraction brings it back into range.
        float maxX = 4 * (xMax + yMax);
        if (x > maxX) {
            x -= maxX;
        }
        // The eight bands trace the lap: from (0, yMax) to the xMax corner, down the xMax side,
        // back along -yMax, up the -xMax side, and along yMax back to the start. Edge points get
        // exact ±xMax or ±yMax values, which the equality checks rely on.
        if (x <= xMax) {
            locationX = x;
            locationY = yMax;
        } else if (x <= xMax + yMax) {
            locationX = xMax;
            locationY = xMax + yMax - x;
        } else if (x <= yMax * 2 + xMax) {
            locationX = xMax;
            locationY = -(yMax - (yMax * 2 + xMax - x));
        } else if (x <= 2 * xMax + yMax * 2) {
            locationX = 2 * xMax + yMax * 2 - x;
            locationY = -yMax;
        } else if (x <= yMax * 2 + xMax * 3) {
            locationX = -(xMax - (yMax * 2 + xMax * 3 - x));
            locationY = -yMax;
        } else if (x <= 3 * yMax + xMax * 3) {
            locationX = -xMax;
            locationY = -(3 * yMax + xMax * 3 - x);
        } else if (x <= xMax * 3 + yMax * 4) {
            locationX = -xMax;
            locationY = x - (3 * yMax + xMax * 3);
        } else if (x <= xMax * 4 + yMax * 4) {
            locationX = -(xMax * 4 + yMax * 4 - x);
            locationY = yMax;
        }

        return currentActiveTime >= activeTime;
    }

    @Override public final void updateAngle() {
        switch (this.type) {
            case 0:
                angle = -20 * mAngleInterpolator.getInterpolation(currentProgress);
                break;
            case 1:
                angle = 25 * mAngleInterpolator.getInterpolation(currentProgress);
                break;
            case 2:
                angle = 10 * mAngleInterpolator.getInterpolation(currentProgress);
                break;
            case 3:
                angle = -10 * mAngleInterpolator.getInterpolation(currentProgress);
                break;
        }
    }

    @Override public final void updatePosition() {
        // Texture 0 is used on the ±yMax edges and texture 1 on the ±xMax sides. Corners match the
        // first test, so they get 0.
        textureIndex = locationY == yMax || locationY == -yMax ? 0 : locationX == xMax || locationX == -xMax ? 1 : textureIndex;

        switch (this.type) {
            case 0:
                // With a smaller side of 1080, the sizes are 576 for type 0, 720 for types 1 and
                // 3, and 360 for type 2.
                fixedHeight = (int) (Math.min(width, height) * 1.6f / 3);
                fixedWidth = (int) (Math.min(width, height) * 1.6f / 3);
                break;
            case 1:
                fixedHeight = (int) (Math.min(width, height) * 2f / 3);
                fixedWidth = (int) (Math.min(width, height) * 2f / 3);
                break;
            case 2:
                fixedHeight = (int) (Math.min(width, height) * (1f / 3));
                fixedWidth = (int) (Math.min(width, height) * (1f / 3));
                break;
            case 3:
                fixedHeight = (int) (Math.min(width, height) * (2f / 3));
                fixedWidth = (int) (Math.min(width, height) * (2f / 3));
                break;
        }

        if (this.type == 0 || this.type == 1) {
            // The pivot is moved out toward the edge the particle sits on, scaled by the texture's
            // share of the view. Side edges are tested before the ±yMax edges.
            if (locationX == xMax) {
                customAxisEndX = customAxisStartX = xMax * (getTextureWidth() * 1f / width);
                customAxisEndY = customAxisStartY = 0;
            } else if (locationX == -xMax) {
                customAxisEndX = customAxisStartX = -xMax * (getTextureWidth() * 1f / width);
                customAxisEndY = customAxisStartY = 0;
            } else if (locationY == yMax) {
                customAxisEndX = customAxisStartX = 0;
                customAxisEndY = customAxisStartY = yMax * (getTextureHeight() * 1f / height);
            } else if (locationY == -yMax) {
                customAxisEndX = customAxisStartX = 0;
                customAxisEndY = customAxisStartY = -yMax * (getTextureHeight() * 1f / height);
            }
            customAxisEndZ = 1;
        }

        x = locationX;
        y = locationY;
        // On an edge, the drawn position is recomputed from the texture-to-view size ratio, with
        // factor 2 for x and 3 for y. Points off the edges keep the raw border location.
        if (locationX == xMax) {
            x = PathUtils.scaleAndSubtract(getTextureWidth() * 1f / width, xMax, 2, locationX);
        } else if (locationX == -xMax) {
            x = PathUtils.scaleAndAdd(getTextureWidth() * 1f / width, xMax, 2, locationX);
        }
        if (locationY == yMax) {
            y = PathUtils.scaleAndSubtract(getTextureHeight() * 1f / height, yMax, 3, locationY);
        } else if (locationY == -yMax) {
            y = PathUtils.scaleAndAdd(getTextureHeight() * 1f / height, yMax, 3, locationY);
        }
    }

    @Override public final void updateScale() {
        scale = 1;
    }

    public FanParticle(int[] width, int[] height, int[] acc, int type, int[] textureSize) {
        super(width, height, acc, type, textureSize, false);
    }
}
