package launcher.note10.launcher.graphics;

import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PixelFormat;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;

/**
 * A card background: its bounds filled in one colour, with corners rounded by cubic Bezier
 * curves of the given radius, which meet the straight edges more smoothly than circular arcs.
 */
public class BezierRoundCornerDrawable extends Drawable {
    private final Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Path mPath = new Path();
    private float mRadius;

    public void setColor(int color) {
        mPaint.setColor(color);
        invalidateSelf();
    }

    public void setRadius(float radius) {
        mRadius = radius;
        updatePath(getBounds());
        invalidateSelf();
    }

    @Override
    protected void onBoundsChange(Rect bounds) {
        updatePath(bounds);
    }

    private void updatePath(Rect b) {
        float r = Math.min(mRadius, Math.min(b.width(), b.height()) / 2f);
        // The control points sit on the corner itself, so each curve bends like a squircle's.
        mPath.reset();
        mPath.moveTo(b.left + r, b.top);
        mPath.lineTo(b.right - r, b.top);
        mPath.cubicTo(b.right, b.top, b.right, b.top, b.right, b.top + r);
        mPath.lineTo(b.right, b.bottom - r);
        mPath.cubicTo(b.right, b.bottom, b.right, b.bottom, b.right - r, b.bottom);
        mPath.lineTo(b.left + r, b.bottom);
        mPath.cubicTo(b.left, b.bottom, b.left, b.bottom, b.left, b.bottom - r);
        mPath.lineTo(b.left, b.top + r);
        mPath.cubicTo(b.left, b.top, b.left, b.top, b.left + r, b.top);
        mPath.close();
    }

    @Override
    public void draw(Canvas canvas) {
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
        return PixelFormat.TRANSLUCENT;
    }
}
