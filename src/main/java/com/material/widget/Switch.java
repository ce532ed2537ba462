package com.material.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.os.SystemClock;
import android.util.AttributeSet;
import android.view.View;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.view.animation.Interpolator;

import unnamed.SwitchCheckListener;
import unnamed.TaskRunnable4;

/**
 * An on/off switch drawn as a track with a sliding thumb. r is the state, n the thumb position
 * (0 off, 1 on) and G the listener told of every change; a tap toggles it.
 */
public class Switch extends View {
    /** The state of a new switch: off. */
    public static final int DEFAULT_STATE = 0;

    public boolean r;
    public float n;
    public SwitchCheckListener G;

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF track = new RectF();

    public Switch(Context context) {
        this(context, null);
    }

    public Switch(Context context, AttributeSet attrs) {
        super(context, attrs);
        setClickable(true);
        setOnClickListener(v -> setChecked(!r));
    }

    public boolean isChecked() {
        return r;
    }

    public void setChecked(boolean checked) {
        f(checked);
    }

    /**
     * Moves the switch to checked (sliding the thumb when shown) and tells G. The slide runs
     * frame by frame through frameRunnable (TaskRunnable4 kind 19).
     */
    public void f(boolean checked) {
        stopAnimation();
        r = checked;
        float target = checked ? 1f : 0f;
        if (isAttachedToWindow() && n != target) {
            checkedTarget = checked;
            startPosition = n;
            animStartTime = SystemClock.uptimeMillis();
            animating = true;
            post(frameRunnable);
        } else {
            n = target;
            invalidate();
        }
        if (G != null) {
            G.onCheckedChanged(this, checked);
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        float density = getResources().getDisplayMetrics().density;
        setMeasuredDimension(resolveSize((int) (48 * density), widthMeasureSpec),
                resolveSize((int) (28 * density), heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float h = getHeight();
        float w = getWidth();
        float inset = h / 4;
        track.set(inset / 2, inset, w - inset / 2, h - inset);
        paint.setColor(r ? 0xFF90CAF9 : 0xFFBDBDBD);
        canvas.drawRoundRect(track, h / 4, h / 4, paint);
        float radius = h / 2 - 1;
        float cx = radius + (w - 2 * radius) * n;
        paint.setColor(r ? 0xFF2196F3 : 0xFFF5F5F5);
        canvas.drawCircle(cx, h / 2, radius, paint);
    }

    /** The slide of the thumb: when it began, how long it takes and where it goes. */
    public long animStartTime;
    public float animDuration = 150;
    public Interpolator interpolator = new AccelerateDecelerateInterpolator();
    public boolean checkedTarget;
    public float startPosition;
    public boolean animating;
    public final Runnable frameRunnable = new TaskRunnable4(this, 19);

    public void stopAnimation() {
        animating = false;
        removeCallbacks(frameRunnable);
    }
}
