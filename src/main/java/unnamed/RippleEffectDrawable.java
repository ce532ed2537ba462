/*
 * Draws a button's press ripple as a circle, optionally over a tinted rectangle of its bounds, and
 * moves it through its states as the pressed state changes. onStateChange picks the next state,
 * start stamps the time and schedules updater one frame ahead, and draw paints from the centre,
 * radius and alpha fields.
 */
package unnamed;

import android.animation.TimeInterpolator;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.ColorFilter;
import android.graphics.Paint;
import android.graphics.PixelFormat;
import android.graphics.PointF;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.os.SystemClock;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.DecelerateInterpolator;

/**
 * The touch feedback of a button: while pressed a circle grows from the touch point (type 1),
 * with the background darkening too (types -1 and 0), and fades when released. States: 0 idle,
 * 1 growing while pressed, 2 grown and still pressed, 3 growing after the release, 4 fading.
 * MainTaskRunnable 25 runs each frame.
 */
public final class RippleEffectDrawable extends Drawable {
    /**
     * One paint serves both shapes, so draw sets its colour and alpha again before each one.
     */
    private final Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    /**
     * Scheduled by start for 16 ms after startTime, about one frame at 60 Hz.
     */
    public final MainTaskRunnable updater = new MainTaskRunnable(this, 25);
    public final TimeInterpolator enterInterpolator = new DecelerateInterpolator();
    public final TimeInterpolator exitInterpolator = new AccelerateInterpolator();
    public final PointF center = new PointF();
    public final int rippleType;
    public final int rippleColor;
    public final int backgroundColor;
    public int rippleDuration = 400;
    public int backgroundDuration = 200;
    public int state;
    public long startTime;
    /**
     * Half the diagonal of the bounds, kept up to date by onBoundsChange.
     */
    public float maxRadius;
    public float rippleAlpha;
    public float backgroundAlpha;
    private float mRadius;

    public RippleEffectDrawable(int rippleType, int rippleColor, int backgroundColor) {
        this.rippleType = rippleType;
        this.rippleColor = rippleColor;
        this.backgroundColor = backgroundColor;
    }

    public void setRipple(float x, float y, float radius) {
        center.set(x, y);
        mRadius = radius;
    }

    public void setState(int state) {
        this.state = state;
    }

    /**
     * True in the three animating states 1, 3 and 4; idle 0 and held 2 need no frames.
     */
    public boolean isRunning() {
        return state != 0 && state != 2;
    }

    @Override
    public void setHotspot(float x, float y) {
        center.set(x, y);
    }

    @Override
    protected void onBoundsChange(Rect bounds) {
        // For 300 by 400 bounds the diagonal is 500, so maxRadius is 250.
        maxRadius = (float) Math.hypot(bounds.width(), bounds.height()) / 2;
    }

    @Override
    public boolean isStateful() {
        return true;
    }

    @Override
    protected boolean onStateChange(int[] stateSet) {
        boolean pressed = false;
        for (int s : stateSet) {
            pressed |= s == android.R.attr.state_pressed;
        }
        // A press restarts from idle or cuts into a fade; a release mid-growth only sets state 3
        // so the growth can finish, while a release when fully grown starts the fade at once.
        if (pressed && (state == 0 || state == 4)) {
            start(1);
        } else if (!pressed && state == 1) {
            state = 3;
        } else if (!pressed && state == 2) {
            start(4);
        } else {
            // No change of state, so returning false tells Drawable no redraw is needed.
            return false;
        }
        return true;
    }

    private void start(int newState) {
        state = newState;
        // The ripple is fully opaque on each start, including when a press interrupts a fade.
        rippleAlpha = 1f;
        startTime = SystemClock.uptimeMillis();
        scheduleSelf(updater, startTime + 16);
    }

    @Override
    public void draw(Canvas canvas) {
        if (state == 0) {
            return;
        }
        // Type 1 draws the circle only; other types first fill the bounds with backgroundColor at
        // backgroundAlpha.
        if (rippleType != 1) {
            mPaint.setColor(backgroundColor);
            mPaint.setAlpha(Math.round(backgroundAlpha * 255));
            canvas.drawRect(getBounds(), mPaint);
        }
        mPaint.setColor(rippleColor);
        // rippleAlpha scales the colour's own alpha: a colour of alpha 128 at rippleAlpha 0.5
        // draws at 64.
        mPaint.setAlpha(Math.round(rippleAlpha * Color.alpha(rippleColor)));
        canvas.drawCircle(center.x, center.y, mRadius, mPaint);
    }

    @Override
    public void setAlpha(int alpha) {
    }

    @Override
    public void setColorFilter(ColorFilter colorFilter) {
        mPaint.setColorFilter(colorFilter);
    }

    @Override
    public int getOpacity() {
        return PixelFormat.TRANSLUCENT;
    }
}
