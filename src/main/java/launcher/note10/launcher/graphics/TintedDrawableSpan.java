/*
 * Draws a search icon inline with text. The icon is a square as tall as the font, and it is
 * recolored to the paint color when drawn. getSize sets the bounds that DynamicDrawableSpan then
 * reports as the span width. draw calls setTint only when the paint color has changed since the
 * last draw.
 */
package launcher.note10.launcher.graphics;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.drawable.Drawable;
import android.text.style.DynamicDrawableSpan;

import launcher.note10.launcher.R;

/**
 * A span that tints its drawable with the color of the text paint.
 */
public class TintedDrawableSpan extends DynamicDrawableSpan {

    private final Drawable mDrawable;
    /**
     * Holds the last color passed to setTint. It starts transparent to match the constructor's
     * tint, so a transparent paint triggers no extra setTint.
     */
    private int mOldTint;

    public TintedDrawableSpan(Context context) {
        Drawable mDrawable = context.getDrawable(R.drawable.ic_allapps_search);
        this.mDrawable = mDrawable;
        mOldTint = Color.TRANSPARENT;
        mDrawable.setTint(Color.TRANSPARENT);
    }

    @Override
    public final Drawable getDrawable() {
        return mDrawable;
    }

    @Override
    public final int getSize(Paint paint, CharSequence text,
        int start, int end, Paint.FontMetricsInt fm) {
        // With no metrics from the caller, they are read from the paint into a local object that
        // the caller never sees.
        if (fm == null) {
            fm = paint.getFontMetricsInt();
        }

        // The side of the square is the full font height. For top -30 and bottom 8 the icon is 38
        // by 38, and super.getSize returns a width of 38.
        final int size = fm.bottom - fm.top;
        mDrawable.setBounds(0, 0, size, size);
        return super.getSize(paint, text, start, end, fm);
    }

    @Override
    public final void draw(Canvas canvas, CharSequence text, int start, int end,
        float x, int top, int y, int bottom, Paint paint) {
        // Re-tint the drawable only when the paint color has changed.
        final int color = paint.getColor();
        if (mOldTint != color) {
            mOldTint = color;
            mDrawable.setTint(color);
        }

        super.draw(canvas, text, start, end, x, top, y, bottom, paint);
    }

}
