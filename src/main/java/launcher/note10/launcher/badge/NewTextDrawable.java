/*
 * Draws a pill-shaped label: a filled rounded rectangle in an opaque background color with the
 * word "New" centered on it. Nothing is painted until bounds arrive, because onBoundsChange
 * supplies both the rectangle and the corner radius that draw uses. Alpha and color filter live on
 * the one shared Paint.
 */
package launcher.note10.launcher.badge;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.Paint;
import android.graphics.PixelFormat;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.util.TypedValue;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public final class NewTextDrawable extends Drawable {
    private final Context mContext;
    private final Paint mPaint;
    private final int mTextSize;
    private final String mText;
    private final int mTextColor;
    private final int mBackgroundColor;
    private int mRadius;
    private Rect mRect;

    public NewTextDrawable(Context context) {
        mContext = context;
        mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        mPaint.setStyle(Paint.Style.FILL);

        mTextSize = Math.round(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 9,
                mContext.getResources().getDisplayMetrics()));
        mText = "New";
        // -1 as an ARGB int is opaque white.
        mTextColor = -1;
        mBackgroundColor = 0xFFEA2425;
    }

    @Override
    public final void draw(@NonNull Canvas canvas) {
        if (mRect != null) {
            // setColor overwrites the paint's alpha with the color's own, so the alpha from
            // setAlpha is saved here and put back after each setColor.
            int alpha = mPaint.getAlpha();
            mPaint.setColor(mBackgroundColor);
            mPaint.setAlpha(alpha);
            canvas.drawRoundRect(mRect.left, mRect.top, mRect.right, mRect.bottom, mRadius,
                    mRadius, mPaint);
            mPaint.setTextSize(mTextSize);
            mPaint.setColor(mTextColor);
            mPaint.setAlpha(alpha);
            // With top -30 and bottom 8, the offset is 38 / 2 - 8 = 11, so the baseline sits 11 px
            // below centerY.
            Paint.FontMetrics fontMetrics = mPaint.getFontMetrics();
            // baseline that centers the text vertically
            float y = mRect.centerY() + ((fontMetrics.bottom - fontMetrics.top) / 2 -
                    fontMetrics.bottom);
            mPaint.setTextAlign(Paint.Align.CENTER);
            canvas.drawText(mText, mRect.centerX(), y, mPaint);
        }
    }

    @Override
    public final int getOpacity() {
        return PixelFormat.TRANSLUCENT;
    }

    @Override
    public final void onBoundsChange(Rect bounds) {
        super.onBoundsChange(bounds);
        mRect = bounds;
        // Half the height makes both ends full semicircles; a 40 px tall rect gets radius 20.
        mRadius = mRect.height() / 2;
        invalidateSelf();
    }

    @Override
    public final void setAlpha(int alpha) {
        mPaint.setAlpha(alpha);
        invalidateSelf();
    }

    @Override
    public final void setColorFilter(@Nullable ColorFilter colorFilter) {
        mPaint.setColorFilter(colorFilter);
        invalidateSelf();
    }
}
