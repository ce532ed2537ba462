/*
 * Draws an upward chevron as two stroked lines from the lower corners of the bounds to the top
 * centre, with round caps and joins. The intrinsic size and the stroke width scale with screen
 * density. Alpha and colour filter go to the paint and trigger a redraw, which is how
 * PageIndicator tints it.
 */
package launcher.note10.launcher.pageindicators;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PixelFormat;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;

/** An upward caret, the sign on the handle that opens the app drawer. */
public class CaretDrawable extends Drawable {
    private final Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Path mPath = new Path();
    private final int mWidth;
    private final int mHeight;

    public CaretDrawable(Context context) {
        float density = context.getResources().getDisplayMetrics().density;
        // The intrinsic size is 24x12 dp; at density 2 that is 48x24 pixels, with a 5-pixel
        // stroke.
        mWidth = (int) (24 * density);
        mHeight = (int) (12 * density);
        // The paint starts opaque white; PageIndicator.setNewColorAndReflash recolours it with an
        // SRC_IN filter.
        mPaint.setColor(0xFFFFFFFF);
        mPaint.setStyle(Paint.Style.STROKE);
        mPaint.setStrokeWidth(2.5f * density);
        mPaint.setStrokeCap(Paint.Cap.ROUND);
        mPaint.setStrokeJoin(Paint.Join.ROUND);
    }

    @Override
    public int getIntrinsicWidth() {
        return mWidth;
    }

    @Override
    public int getIntrinsicHeight() {
        return mHeight;
    }

    @Override
    public void draw(Canvas canvas) {
        Rect bounds = getBounds();
        // The stroke stays inside the bounds: the lines run from the lower corners to the top
        // middle, inset by half the stroke width.
        float inset = mPaint.getStrokeWidth() / 2;
        // The path is rebuilt on every draw, so it always follows the current bounds.
        mPath.reset();
        mPath.moveTo(bounds.left + inset, bounds.bottom - inset);
        mPath.lineTo(bounds.exactCenterX(), bounds.top + inset);
        mPath.lineTo(bounds.right - inset, bounds.bottom - inset);
        canvas.drawPath(mPath, mPaint);
    }

    @Override
    public void setAlpha(int alpha) {
        mPaint.setAlpha(alpha);
        invalidateSelf();
    }

    @Override
    public void setColorFilter(ColorFilter colorFilter) {
        mPaint.setColorFilter(colorFilter);
        invalidateSelf();
    }

    @Override
    public int getOpacity() {
        // Only the strokes cover pixels, so the drawable is reported as translucent.
        return PixelFormat.TRANSLUCENT;
    }
}
