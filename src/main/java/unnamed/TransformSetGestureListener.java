/*
 * Gesture listener for a TransformSetImageView that pans its image horizontally on scroll and
 * animates its scale on long, fast horizontal flings. It writes into the view's shared matrix,
 * scale and animator field. Any running scale animation is cancelled before a new one starts, so
 * only one runs at a time.
 */
package unnamed;

import android.animation.ObjectAnimator;
import android.util.Log;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.animation.DecelerateInterpolator;

import com.welrovan.theme.store.TransformSetImageView;

public final class TransformSetGestureListener extends GestureDetector.SimpleOnGestureListener {
    /**
     * Thresholds are in MotionEvent pixels and GestureDetector pixels per second; a fling must
     * strictly exceed both.
     */
    public final int minFlingDistance;
    public final int minFlingVelocity;
    public final TransformSetImageView view;

    public TransformSetGestureListener(TransformSetImageView view2) {
        this.view = view2;
        this.minFlingDistance = 40;
        this.minFlingVelocity = 2000;
    }

    public final boolean onDoubleTap(MotionEvent e) {
        // Returning true consumes double taps without acting on them.
        return true;
    }

    public final boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX, float distanceY) {
        float[] f = new float[9];
        TransformSetImageView imageView = this.view;
        // Indices 2 and 5 of a Matrix's values are its X and Y translation.
        imageView.matrix.getValues(f);
        Log.e("TransformSetImageView", "onScroll: tanslateX = " + f[2]);
        Log.e("TransformSetImageView", "onScroll: tanslateY = " + f[5]);
        // Only pan horizontally while the translation stays within bounds
        if (f[2] + (-distanceX) <= ((float) 0) && f[2] + (-distanceX) >= imageView.minTranslateX) {
            imageView.matrix.postTranslate(-distanceX, 0.0f);
        }
        // The matrix is reapplied and redrawn even when no translation was added.
        imageView.setImageMatrix(imageView.matrix);
        imageView.invalidate();
        return true;
    }

    public final boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY) {
        TransformSetImageView imageView = this.view;
        ObjectAnimator tmpAnimator;
        // Leftward fling: the start point lies more than 40 right of the end point and the speed
        // is above 2000.
        if (e1.getX() - e2.getX() > ((float) this.minFlingDistance) && Math.abs(velocityX) > ((float) this.minFlingVelocity)) {
            // Speed ratio capped at 1: 3000 px/s gives 3000 / 2000 / 2 = 0.75, and 4000 or more
            // gives 1.
            float velocityByX = Math.min(1.0f, Math.abs(velocityX) / ((float) this.minFlingVelocity) / 2.0f);
            float currentScale = imageView.scale;
            float startValue = currentScale;
            // The end scale comes from MathUtils.interpolate with 1.0 and the current scale,
            // weighted by the ratio.
            float endValue = MathUtils.interpolate(1.0f, currentScale, velocityByX, currentScale);
            tmpAnimator = ObjectAnimator.ofFloat(imageView, TransformSetImageView.SCALE, new float[]{startValue, endValue});
            tmpAnimator.setDuration((long) 400);
            tmpAnimator.setInterpolator(new DecelerateInterpolator());
            if (imageView.animator != null) {
                imageView.animator.cancel();
            }
            // The new animator is stored on the view before it starts, so a later fling can cancel
            // it.
            imageView.animator = tmpAnimator;
            tmpAnimator.addListener(new DispatchAnimatorListener(imageView, 4));
            imageView.animator.start();
            // This branch returns early, so the rightward check below only runs for flings that
            // failed this one.
            return super.onFling(e1, e2, velocityX, velocityY);
        }
        if (e2.getX() - e1.getX() > ((float) this.minFlingDistance) && Math.abs(velocityX) > ((float) this.minFlingVelocity)) {
            float velocityByX2 = Math.min(1.0f, Math.abs(velocityX) / ((float) this.minFlingVelocity) / 2.0f);
            float currentScale2 = imageView.scale;
            // A rightward fling shrinks the scale to scale * (1 - ratio): scale 1 at 3000 px/s
            // animates to 0.25, and at 4000 px/s or more to 0.
            tmpAnimator = ObjectAnimator.ofFloat(imageView, TransformSetImageView.SCALE, new float[]{currentScale2, currentScale2 - (velocityByX2 * currentScale2)});
            tmpAnimator.setDuration((long) 400);
            tmpAnimator.setInterpolator(new DecelerateInterpolator());
            if (imageView.animator != null) {
                imageView.animator.cancel();
            }
            imageView.animator = tmpAnimator;
            tmpAnimator.addListener(new DispatchAnimatorListener(imageView, 4));
            imageView.animator.start();
        }
        // Flings under either threshold start no animation and just return the superclass result.
        return super.onFling(e1, e2, velocityX, velocityY);
    }
}
