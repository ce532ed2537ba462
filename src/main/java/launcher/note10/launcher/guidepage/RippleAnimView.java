/*
 * startAnim runs an endless 1.5 s animator from 0 to 1, and each frame stores the value in
 * mProgress and invalidates. onDraw then draws two filled circles half a cycle apart from that
 * value, and destroy stops the animator.
 */
package launcher.note10.launcher.guidepage;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

/** Rings that grow from the middle and fade, over and over, to draw the eye to a button. */
public class RippleAnimView extends View {
    private final Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private ValueAnimator mAnimator;
    private float mProgress;

    public RippleAnimView(Context context, AttributeSet attrs) {
        super(context, attrs);
        mPaint.setColor(0xFF2196F3);
    }

    public void startAnim() {
        // Cancels any running animator first, so repeated calls leave only one running.
        destroy();
        mAnimator = ValueAnimator.ofFloat(0f, 1f).setDuration(1500);
        mAnimator.setRepeatCount(ValueAnimator.INFINITE);
        mAnimator.addUpdateListener(animation -> {
            mProgress = (float) animation.getAnimatedValue();
            invalidate();
        });
        mAnimator.start();
    }

    public void destroy() {
        if (mAnimator != null) {
            mAnimator.cancel();
            mAnimator = null;
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float maxRadius = Math.min(getWidth(), getHeight()) / 2f;
        for (int ring = 0; ring < 2; ring++) {
            // The second ring is offset by half a cycle: progress 0.7 draws rings at 0.7 and 0.2
            // of the maximum radius.
            float progress = (mProgress + ring * 0.5f) % 1f;
            // Alpha falls from 120 to 0 as a ring grows; at 0.25 it is 90.
            mPaint.setAlpha((int) (120 * (1f - progress)));
            canvas.drawCircle(getWidth() / 2f, getHeight() / 2f, maxRadius * progress, mPaint);
        }
    }
}
