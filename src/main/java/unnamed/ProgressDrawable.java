/*
 * Paints a rectangle from the left edge whose width is progress times the bounds' width; start and
 * stop queue and cancel the frame runnable through the drawable's callback.
 */
package unnamed;

import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.Paint;
import android.graphics.PixelFormat;
import android.graphics.Rect;
import android.graphics.drawable.Animatable;
import android.graphics.drawable.Drawable;
import android.os.SystemClock;

/** A bar that fills from left to right over duration ms once started (TaskRunnable4 15 runs each frame). */
public final class ProgressDrawable extends Drawable implements Animatable {
    private final Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    public float progress;
    public long startTime;
    public int duration = 1000;
    public boolean running;
    public final Runnable updateRunnable = new TaskRunnable4(this, 15);

    public ProgressDrawable(int color) {
        mPaint.setColor(color);
    }

    @Override
    public void start() {
        // Resetting progress and the start time first makes each start begin from an empty bar.
        progress = 0f;
        startTime = SystemClock.uptimeMillis();
        running = true;
        // The first frame is asked for about 16 ms after start; scheduleSelf does nothing while no
        // callback is attached.
        scheduleSelf(updateRunnable, startTime + 16);
    }

    @Override
    public void stop() {
        running = false;
        // Removing the queued runnable, together with clearing running, stops any further frames.
        unscheduleSelf(updateRunnable);
    }

    @Override
    public boolean isRunning() {
        return running;
    }

    @Override
    public void draw(Canvas canvas) {
        Rect bounds = getBounds();
        // Example: bounds 200 wide with left 0 and progress 0.25 give a rectangle from 0 to 50.
        canvas.drawRect(bounds.left, bounds.top, bounds.left + bounds.width() * progress, bounds.bottom, mPaint);
    }

    @Override
    public void setAlpha(int alpha) {
        mPaint.setAlpha(alpha);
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
