package launcher.note10.launcher.qsb;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.Paint;
import android.graphics.PixelFormat;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;

/**
 * The background of the search bar in the shape the user chose ("ui_desktop_search_bar_background":
 * 0 rounded corners, 1 and 3 a pill, 2 square corners, 4 a circle-ended card), filled with the
 * chosen colour. The logo is drawn by the bar's own views.
 */
public class SearchDrawable extends Drawable {
    private final Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF mRect = new RectF();
    private final int mShape;
    private final float mDensity;

    public SearchDrawable(Context context, int shape, int color, int logo) {
        mShape = shape;
        mDensity = context.getResources().getDisplayMetrics().density;
        mPaint.setColor(color);
    }

    @Override
    public void draw(Canvas canvas) {
        mRect.set(getBounds());
        float radius;
        if (mShape == 1 || mShape == 3) {
            radius = mRect.height() / 2f;
        } else if (mShape == 2) {
            radius = 0;
        } else if (mShape == 4) {
            radius = 16 * mDensity;
        } else {
            radius = 8 * mDensity;
        }
        canvas.drawRoundRect(mRect, radius, radius, mPaint);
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
