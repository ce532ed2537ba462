/*
 * Draws footprint trails as a live effect. resetStartLocation lays out each FootItem trail from a
 * random start point, direction, stride and colour. draw then reveals its feet one by one on a
 * timer, fades each over its alive time, and lays the trail out again once its cycle ends. The
 * foot bitmaps come from setLiveEffectItem and must be set before draw. The surface size from
 * onSurfaceChanged bounds the random start point.
 */
package launcher.note10.launcher.liveEffect.footprint;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.PointF;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffColorFilter;

import androidx.core.graphics.ColorUtils;

import java.util.ArrayList;
import java.util.Random;

import launcher.note10.launcher.liveEffect.LiveEffectItem;

import launcher.note10.launcher.liveEffect.Program;

import pl.droidsonroids.gif.i;

public final class FootPrint extends Program {
    private Context mContext;

    private Paint mPaint;
    private Bitmap mFootLeft;
    private Bitmap mFootRight;
    private Matrix mMatrix;

    private final Random mRandom;

    private int mWidth;
    private int mHeight;

    private ArrayList<FootItem> mFootItems;

    public FootPrint(Context context) {
        mContext = context;

        mRandom = new Random();

        mPaint = new Paint();
        mMatrix = new Matrix();

        mFootItems = new ArrayList<>();
        // Two independent trails: 15 feet over a 10 s cycle and 10 feet over a 6 s cycle.
        mFootItems.add(new FootItem(this, 15, 10000));
        mFootItems.add(new FootItem(this, 10, 6000));
    }

    private final PointF left = new PointF();
    private final PointF right = new PointF();

    private void resetStartLocation(FootItem item) {
        // Random RGB with alpha forced to 255, so every trail colour is opaque.
        item.color = ColorUtils.setAlphaComponent(mRandom.nextInt(), 255);

        ArrayList<Foot> feet = item.feet;

        int x = 0;
        int y = 0;
        int xLimit = mWidth;
        int yLimit = mHeight;
        // Before the surface has a size the trail starts at the origin, since nextInt needs a
        // positive bound.
        if (xLimit > 0 && yLimit > 0) {
            x = mRandom.nextInt(xLimit);
            y = mRandom.nextInt(yLimit);
        }

        // the distance between consecutive steps
        int limit = 80;
        // Stride is random in 80..119 pixels.
        limit += mRandom.nextInt(40);

        // Direction in whole degrees 0..359; the four quadrant branches below all reduce to a
        // right foot at (x + 80 cos a, y + 80 sin a), which turns clockwise on screen because y
        // points down.
        int angle = mRandom.nextInt(360);
        int left_x = 0;
        int left_y = 0;
        int right_x = 0;
        int right_y = 0;
        // the right foot starts 80 pixels away from the left one
        if (angle <= 90) {
            right_x = (int) (x + 80 * Math.cos(angle * Math.PI / 180));
            right_y = (int) (y + 80 * Math.sin(angle * Math.PI / 180));
        } else if (angle <= 180) {
            right_x = (int) (x - 80 * Math.cos((180 - angle) * Math.PI / 180));
            right_y = (int) (y + 80 * Math.sin((180 - angle) * Math.PI / 180));
        } else if (angle <= 270) {
            right_x = (int) (x - 80 * Math.sin((270 - angle) * Math.PI / 180));
            right_y = (int) (y - 80 * Math.cos((270 - angle) * Math.PI / 180));
        } else if (angle <= 360) {
            right_x = (int) (x + 80 * Math.cos((360 - angle) * Math.PI / 180));
            right_y = (int) (y - 80 * Math.sin((360 - angle) * Math.PI / 180));
        }

        left_x = x;
        left_y = y;
        left.set(left_x, left_y);
        right.set(right_x, right_y);

        // Each foot steps along (sin a, -cos a), perpendicular to the left-right line, and the
        // distance grows by limit per foot; with angle 0 and limit 100, foot 0 (left) lands at (x,
        // y-100), foot 1 (right) at (x+80, y-200) and foot 2 at (x, y-300).
        int stride = limit;
        for (Foot foot : feet) {
            // Clearing beginDraw lets draw reveal this foot again in the new cycle.
            foot.beginDraw = false;
            foot.aliveTime = item.aliveTime;
            // draw rotates the bitmap by this same angle, so at angle 0 the bitmap is upright and
            // the trail advances toward smaller y.
            foot.angle = angle;

            int startX = foot.isLeft ? x : right_x;
            int startY = foot.isLeft ? y : right_y;


            // Like the branches above, these all reduce to (startX + stride sin a, startY - stride
            // cos a).
            if (angle <= 90) {
                foot.x = (float) (startX + stride * Math.sin(angle * Math.PI / 180));
                foot.y = (float) (startY - stride * Math.cos(angle * Math.PI / 180));
            } else if (angle <= 180) {
                foot.x = (float) (startX + stride * Math.sin((180 - angle) * Math.PI / 180));
                foot.y = (float) (startY + stride * Math.cos((180 - angle) * Math.PI / 180));
            } else if (angle <= 270) {

                foot.x = (float) (startX - stride * Math.cos((270 - angle) * Math.PI / 180));
                foot.y = (float) (startY + stride * Math.sin((270 - angle) * Math.PI / 180));
            } else if (angle <= 360) {

                foot.x = (float) (startX - stride * Math.sin((360 - angle) * Math.PI / 180));
                foot.y = (float) (startY - stride * Math.cos((360 - angle) * Math.PI / 180));
            }

            stride += limit;
        }
    }

    @Override
    public void release() {
        // Once this runs, mPaint, mFootItems and mContext are null, so draw and setLiveEffectItem
        // must not be called again.
        mContext = null;
        mPaint = null;
        mMatrix = null;
        mFootItems.clear();
        mFootItems = null;
        mFootLeft = null;
        mFootRight = null;
    }

    @Override
    public void onSurfaceCreated() {

    }

    @Override
    public void onSurfaceChanged(int width, int height) {
        // A new size restarts every trail's clock and lays each trail out again inside the new
        // bounds.
        mWidth = width;
        mHeight = height;

        for (FootItem item : mFootItems) {
            item.startTime = System.currentTimeMillis();
            resetStartLocation(item);
        }
    }

    @Override
    public void draw(Canvas canvas) {
        mPaint.setColor(Color.BLUE);

        for (FootItem item : mFootItems) {
            int cycle = item.cycleTime;
            ArrayList<Foot> feet = item.feet;

            // A startTime of 0 marks a trail that has just wrapped, and its clock restarts on this
            // frame.
            if (item.startTime == 0) {
                item.startTime = System.currentTimeMillis();
            }
            long duration = System.currentTimeMillis() - item.startTime;
            // Once the cycle has passed, the trail gets a new start, direction and colour, and its
            // feet are cleared for another reveal.
            if (duration > cycle) {
                item.startTime = 0;
                item.footPrint.resetStartLocation(item);
                duration = 0;
            }

            int time = (int) duration;
            // Interval in ms between foot reveals; for cycle 10000, 15 feet and aliveTime 2500 it
            // is (10000 - (2500 - 666)) / 15 = 544, and for 6000, 10 feet and 1500 it is 510.
            int startIndex = (cycle - (item.aliveTime - cycle / feet.size())) / feet.size();
            // Index of the foot due now: at 1200 ms with a 544 ms interval it is foot 2, and once
            // it reaches feet.size() no further feet start this cycle.
            startIndex = time / startIndex;

            // Only the first frame that reaches a foot stamps its beginDrawTime, so its fade
            // starts at its reveal.
            if (startIndex < feet.size() && !feet.get(startIndex).beginDraw) {
                feet.get(startIndex).beginDraw = true;
                feet.get(startIndex).beginDrawTime = System.currentTimeMillis();
            }

            // SRC_IN paints the trail colour wherever the foot bitmap has alpha, which keeps the
            // bitmap's shape.
            mPaint.setColorFilter(new PorterDuffColorFilter(item.color, PorterDuff.Mode.SRC_IN));
            // Every foot is drawn on every frame, but a foot whose beginDrawTime is at least
            // aliveTime in the past, including the initial 0, gets alpha 0 and cannot be seen.
            for (Foot foot : feet) {
                // Alpha falls linearly from 255 at the reveal to 0 after aliveTime, e.g. a shrink
                // factor of 0.5 gives 127.
                int alpha = (int) ((1.0f - foot.getShrinkFactor()) * 255);
                mPaint.setAlpha(alpha);

                Bitmap foot_bitmap = foot.isLeft ? mFootLeft : mFootRight;
                // Scales each foot to 80 px wide whatever the bitmap size, matching the 80 px gap
                // between left and right.
                float multiple = 80.0f / foot_bitmap.getWidth();
                mMatrix.setScale(multiple, multiple);
                // Rotation is about the bitmap's top-left corner and comes before the translation,
                // so that corner lands on (foot.x, foot.y).
                mMatrix.postRotate(foot.angle);
                mMatrix.postTranslate(foot.x, foot.y);

                canvas.drawBitmap(foot_bitmap, mMatrix, mPaint);
            }
        }
    }

    public void setLiveEffectItem(LiveEffectItem item) {
        FootPrintItem fpi = (FootPrintItem) item;
        final int[] resourcesID = fpi.getResourcesID();

        // One resource serves both feet, two give left then right, and any other count leaves the
        // bitmaps unchanged.
        if (resourcesID.length == 1) {
            final Bitmap bottle = BitmapFactory.decodeResource(mContext.getResources(),
                    resourcesID[0]);
            mFootRight = mFootLeft = bottle;
        } else if (resourcesID.length == 2) {
            mFootLeft = BitmapFactory.decodeResource(mContext.getResources(), resourcesID[0]);
            mFootRight = BitmapFactory.decodeResource(mContext.getResources(), resourcesID[1]);
        }

    }
}
