package unnamed;

import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.Paint;
import android.graphics.PixelFormat;
import android.graphics.drawable.Drawable;
import android.os.SystemClock;
import android.util.StateSet;
import android.view.animation.DecelerateInterpolator;
import android.view.animation.Interpolator;

import androidx.core.graphics.ColorUtils;

/**
 * A colour for each view state (pressed, checked...): when the state changes, the colour fades to
 * the new state's over duration ms (MainTaskRunnable 17 runs each frame).
 */
public final class StateTransitionDrawable extends Drawable {
    private final int[][] mStates;
    private final int[] mColors;
    private final Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private int mAlpha = 255;
    private int mFromColor;
    private int mColor;
    public long startTime;
    public int duration = 200;
    public int targetIndex = -1;
    public boolean animating;
    public final Interpolator interpolator = new DecelerateInterpolator();
    public final Runnable updateRunnable = new MainTaskRunnable(this, 17);

    /** colors[i] is shown in states[i]; the first match wins (StateSet.WILD_CARD last for the rest). */
    public StateTransitionDrawable(int[][] states, int[] colors) {
        mStates = states;
        mColors = colors;
        mColor = colors[colors.length - 1];
    }

    @Override
    public boolean isStateful() {
        return true;
    }

    @Override
    protected boolean onStateChange(int[] state) {
        for (int i = 0; i < mStates.length; i++) {
            if (StateSet.stateSetMatches(mStates[i], state)) {
                if (i == targetIndex) {
                    return false;
                }
                targetIndex = i;
                mFromColor = mColor;
                startTime = SystemClock.uptimeMillis();
                animating = true;
                scheduleSelf(updateRunnable, startTime + 16);
                return true;
            }
        }
        return false;
    }

    /** The colour progress (0 to 1) of the way from the old colour to colour index. */
    public void applyTransition(float progress, int index) {
        mColor = ColorUtils.blendARGB(mFromColor, mColors[index], progress);
        invalidateSelf();
    }

    @Override
    public void draw(Canvas canvas) {
        mPaint.setColor(mColor);
        mPaint.setAlpha((mColor >>> 24) * mAlpha / 255);
        canvas.drawRect(getBounds(), mPaint);
    }

    @Override
    public void setAlpha(int alpha) {
        mAlpha = alpha;
        invalidateSelf();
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
