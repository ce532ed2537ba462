/*
 * On the lift of a finger, when no ripple is running, animates a radius from 0 to the distance of
 * the farthest corner over DURATION ms, redrawing each frame, and paints the circle over the
 * children in dispatchDraw; the animation's end clears the circle and then calls the listener.
 */
package launcher.note10.launcher.views;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.RelativeLayout;

/**
 * A button-like layout that answers a tap with a ripple spreading from the touch point; when the
 * ripple has filled the view it tells its OnRippleCompleteListener.
 */
public class RippleView extends RelativeLayout {
    public interface OnRippleCompleteListener {
        void onComplete();
    }

    private static final long DURATION = 300;
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private OnRippleCompleteListener listener;
    private ValueAnimator animator;
    private float centerX;
    private float centerY;
    private float radius;

    public RippleView(Context context) {
        this(context, null);
    }

    public RippleView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setWillNotDraw(false);
        // Clickable makes super.onTouchEvent accept the down event, so the ACTION_UP that starts
        // the ripple is delivered.
        setClickable(true);
        // White with alpha 0x40, about a quarter opaque.
        paint.setColor(0x40FFFFFF);
    }

    public void setOnRippleCompleteListener(OnRippleCompleteListener listener) {
        this.listener = listener;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // A tap while a ripple runs starts none, so the listener is called once per ripple; the
        // event still goes to super for click handling.
        if (event.getAction() == MotionEvent.ACTION_UP && isEnabled() && (animator == null || !animator.isRunning())) {
            startRipple(event.getX(), event.getY());
        }
        return super.onTouchEvent(event);
    }

    private void startRipple(float x, float y) {
        centerX = x;
        centerY = y;
        // The farthest corner fixes the end radius: in a 200 x 100 view a tap at (50, 30) gives
        // hypot(150, 70), about 165.5.
        final float maxRadius = (float) Math.hypot(Math.max(x, getWidth() - x), Math.max(y, getHeight() - y));
        animator = ValueAnimator.ofFloat(0f, maxRadius);
        animator.setDuration(DURATION);
        animator.addUpdateListener(a -> {
            radius = (float) a.getAnimatedValue();
            invalidate();
        });
        animator.addListener(new android.animation.AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(android.animation.Animator animation) {
                radius = 0;
                invalidate();
                if (listener != null) {
                    listener.onComplete();
                }
            }
        });
        animator.start();
    }

    @Override
    protected void dispatchDraw(Canvas canvas) {
        super.dispatchDraw(canvas);
        if (radius > 0) {
            canvas.drawCircle(centerX, centerY, radius, paint);
        }
    }
}
