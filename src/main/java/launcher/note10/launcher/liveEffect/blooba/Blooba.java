/*
 * Draws one drop per frame on a Canvas, and each draw first calls move to update the position.
 * onSurfaceChanged must run before anything shows, since it sets the size, radius, start point and
 * shader. handleTouchEvent only stores a target, which move then reads. The outline is built
 * around the origin, and the canvas is translated to the drop's centre.
 */
package launcher.note10.launcher.liveEffect.blooba;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RadialGradient;
import android.graphics.Shader;
import android.view.MotionEvent;

import launcher.note10.launcher.liveEffect.LiveEffectItem;
import launcher.note10.launcher.liveEffect.Program;

/**
 * A wobbling water drop that drifts over the surface, bounces off its edges and swims towards
 * the finger while the screen is touched.
 */
public final class Blooba extends Program {
    private static final int POINTS = 8;
    private final Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Path mPath = new Path();
    private int mColor = 0xff4fc3f7;
    private int mWidth;
    private int mHeight;
    private float mX;
    private float mY;
    private float mSpeedX = 3.0f;
    private float mSpeedY = 2.0f;
    private float mRadius;
    /**
     * A negative mTargetX means no finger is down; move tests only this field, so mTargetY keeps
     * its last value.
     */
    private float mTargetX = -1;
    private float mTargetY = -1;
    private long mStartTime;

    public Blooba(Context context) {
    }

    @Override
    public void setLiveEffectItem(LiveEffectItem item) {
        mColor = ((WaterDropItem) item).getColor();
    }

    public float getX() {
        return mX;
    }

    public float getY() {
        return mY;
    }

    @Override
    public void onSurfaceCreated() {
    }

    @Override
    public void onSurfaceChanged(int width, int height) {
        mWidth = width;
        mHeight = height;
        // The radius is a tenth of the shorter side, so 1080x2160 gives 108, and each size change
        // puts the drop back at the centre.
        mRadius = Math.min(width, height) / 10.0f;
        mX = width / 2.0f;
        mY = height / 2.0f;
        // The gradient is centred at the origin to match the path; 1.2 times the radius covers the
        // outline's largest reach of about 1.08 x 1.08. The mask lowers an opaque alpha to 0x60 at
        // the rim.
        mPaint.setShader(new RadialGradient(0, 0, mRadius * 1.2f, new int[]{Color.WHITE, mColor, mColor & 0x60ffffff},
                new float[]{0.0f, 0.5f, 1.0f}, Shader.TileMode.CLAMP));
    }

    @Override
    public void handleTouchEvent(MotionEvent event, int[] location) {
        int action = event.getActionMasked();
        if (action == MotionEvent.ACTION_DOWN || action == MotionEvent.ACTION_MOVE) {
            // Raw screen coordinates minus the view's on-screen location give view-local
            // coordinates.
            mTargetX = event.getRawX() - location[0];
            mTargetY = event.getRawY() - location[1];
        } else if (action == MotionEvent.ACTION_UP || action == MotionEvent.ACTION_CANCEL) {
            mTargetX = -1;
        }
    }

    /** One step of the drop's way: towards the finger, or on along its drift. */
    public void move() {
        if (mTargetX >= 0) {
            // Each frame covers an eighth of the remaining distance: 400 px away moves 50, then
            // 43.75.
            mX += (mTargetX - mX) / 8.0f;
            mY += (mTargetY - mY) / 8.0f;
            return;
        }
        mX += mSpeedX;
        mY += mSpeedY;
        if (mX < mRadius || mX > mWidth - mRadius) {
            // The sign points inward rather than flipping, so a drop still outside on the next
            // frame is not sent back out.
            mSpeedX = mX < mRadius ? Math.abs(mSpeedX) : -Math.abs(mSpeedX);
        }
        if (mY < mRadius || mY > mHeight - mRadius) {
            mSpeedY = mY < mRadius ? Math.abs(mSpeedY) : -Math.abs(mSpeedY);
        }
    }

    @Override
    public void draw(Canvas canvas) {
        if (mWidth <= 0) {
            return;
        }
        if (mStartTime == 0) {
            mStartTime = System.currentTimeMillis();
        }
        move();
        // One radian of wobble phase passes every 300 ms.
        float time = (System.currentTimeMillis() - mStartTime) / 300.0f;
        // The outline runs through points whose distance from the centre waves with time.
        mPath.reset();
        // Index reaches POINTS so the path returns to angle 2π; index * 1.7 gives each point its
        // own phase.
        for (int index = 0; index <= POINTS; index++) {
            double angle = Math.PI * 2 * index / POINTS;
            float radius = mRadius * (1.0f + 0.08f * (float) Math.sin(time + index * 1.7));
            float px = (float) Math.cos(angle) * radius;
            float py = (float) Math.sin(angle) * radius;
            if (index == 0) {
                mPath.moveTo(px, py);
            } else {
                // The control point sits at the half angle, 8% further out, which rounds each
                // segment.
                double middle = Math.PI * 2 * (index - 0.5) / POINTS;
                mPath.quadTo((float) Math.cos(middle) * radius * 1.08f, (float) Math.sin(middle) * radius * 1.08f, px, py);
            }
        }
        mPath.close();
        canvas.save();
        canvas.translate(mX, mY);
        canvas.drawPath(mPath, mPaint);
        canvas.restore();
    }

    @Override
    public void release() {
        mPath.reset();
    }
}
