/*
 * Draws a filled circle and a one-density-unit grey outline on the same centre and radius. The
 * drawable is sized 32 dp square by default. Alpha and colour filter change only the fill, so the
 * ring stays visible.
 */
package unnamed;

import android.content.res.Resources;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.ColorFilter;
import android.graphics.Paint;
import android.graphics.PixelFormat;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;

/** A circle filled with one colour inside a thin grey ring, so that white and clear still show. */
public final class ColorCircleDrawable extends Drawable {
    private final Paint mFill = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint mRing = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final int mSize;

    public ColorCircleDrawable(Resources res, int color) {
        float density = res.getDisplayMetrics().density;
        // For example, at density 2.0 this gives 64 px each way; the cast truncates any fractional
        // pixel.
        mSize = (int) (32 * density);
        mFill.setColor(color);
        mRing.setColor(Color.GRAY);
        mRing.setStyle(Paint.Style.STROKE);
        mRing.setStrokeWidth(density);
    }

    @Override
    public void draw(Canvas canvas) {
        Rect b = getBounds();
        // The stroke is centred on the radius, so shrinking by its full width keeps the ring
        // inside the bounds. For example, with 64 px bounds and a 2 px stroke the radius is 30,
        // and the ring spans 29 to 31.
        float radius = Math.min(b.width(), b.height()) / 2f - mRing.getStrokeWidth();
        canvas.drawCircle(b.exactCenterX(), b.exactCenterY(), radius, mFill);
        // Drawn after the fill so the ring covers the fill's edge.
        canvas.drawCircle(b.exactCenterX(), b.exactCenterY(), radius, mRing);
    }

    @Override
    public int getIntrinsicWidth() {
        return mSize;
    }

    @Override
    public int getIntrinsicHeight() {
        return mSize;
    }

    @Override
    public void setAlpha(int alpha) {
        mFill.setAlpha(alpha);
    }

    @Override
    public void setColorFilter(ColorFilter colorFilter) {
        mFill.setColorFilter(colorFilter);
    }

    @Override
    public int getOpacity() {
        // Translucent because the corners outside the circle stay empty.
        return PixelFormat.TRANSLUCENT;
    }
}
