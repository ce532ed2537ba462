/*
 * Wraps one bitmap as a drawable that stretches it, with filtering and antialiasing, to whatever
 * bounds it is given. Its alpha and colour filter both go through its single paint. It also holds
 * the timing curve for click feedback.
 */
package launcher.note10.launcher;

import android.animation.TimeInterpolator;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.Paint;
import android.graphics.PixelFormat;
import android.graphics.drawable.Drawable;

/** Draws an icon bitmap scaled into its bounds. */
public class FastBitmapDrawable extends Drawable {
    /** Eases a click shadow in quickly and lets it settle slowly. */
    public static final TimeInterpolator CLICK_FEEDBACK_INTERPOLATOR = input -> {
        // Rises over the first 5% (0.025 gives 0.5) and holds at full until 30%. It then falls
        // linearly to 0 at the end, e.g. 0.65 gives 0.5. At 0.3 both formulas give 1, so there is
        // no jump.
        if (input < 0.05f) {
            return input / 0.05f;
        } else if (input < 0.3f) {
            return 1;
        } else {
            return (1 - input) / 0.7f;
        }
    };

    protected final Bitmap mBitmap;
    protected final Paint mPaint = new Paint(Paint.FILTER_BITMAP_FLAG | Paint.ANTI_ALIAS_FLAG);

    public FastBitmapDrawable(Bitmap bitmap) {
        mBitmap = bitmap;
        // Starts at the bitmap's own size. Owners such as BubbleTextView set other bounds, and
        // draw scales the bitmap to them.
        setBounds(0, 0, bitmap.getWidth(), bitmap.getHeight());
    }

    public Bitmap getBitmap() {
        return mBitmap;
    }

    @Override
    public void draw(Canvas canvas) {
        canvas.drawBitmap(mBitmap, null, getBounds(), mPaint);
    }

    @Override
    public int getIntrinsicWidth() {
        return mBitmap.getWidth();
    }

    @Override
    public int getIntrinsicHeight() {
        return mBitmap.getHeight();
    }

    @Override
    public void setAlpha(int alpha) {
        mPaint.setAlpha(alpha);
        // Asks the callback view to redraw with the new paint.
        invalidateSelf();
    }

    @Override
    public void setColorFilter(ColorFilter colorFilter) {
        mPaint.setColorFilter(colorFilter);
        invalidateSelf();
    }

    @Override
    public int getOpacity() {
        // Reported as translucent whatever the bitmap holds, so nothing behind it is skipped.
        return PixelFormat.TRANSLUCENT;
    }
}
