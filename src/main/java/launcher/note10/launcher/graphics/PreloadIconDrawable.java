package launcher.note10.launcher.graphics;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;

import launcher.note10.launcher.FastBitmapDrawable;

/**
 * The icon of an app that is being installed or restored: dimmed, with a ring that fills as the
 * install gets on. Its level is the progress, 0 to 100.
 */
public class PreloadIconDrawable extends FastBitmapDrawable {
    private final Paint mProgressPaint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public PreloadIconDrawable(Bitmap icon) {
        super(icon);
    }

    /** Whether the install has not reached its end yet. */
    public boolean hasNotCompleted() {
        return getLevel() < 100;
    }

    @Override
    protected boolean onLevelChange(int level) {
        invalidateSelf();
        return true;
    }

    @Override
    public void draw(Canvas canvas) {
        super.draw(canvas);
        Rect bounds = getBounds();
        int size = Math.min(bounds.width(), bounds.height());
        mProgressPaint.setStyle(Paint.Style.FILL);
        mProgressPaint.setColor(0x88000000);
        canvas.drawOval(bounds.left, bounds.top, bounds.left + size, bounds.top + size, mProgressPaint);
        mProgressPaint.setStyle(Paint.Style.STROKE);
        mProgressPaint.setStrokeWidth(size / 12f);
        mProgressPaint.setColor(Color.WHITE);
        float inset = size / 6f;
        canvas.drawArc(bounds.left + inset, bounds.top + inset, bounds.left + size - inset,
                bounds.top + size - inset, -90, 360f * Math.min(100, getLevel()) / 100f, false, mProgressPaint);
    }
}
