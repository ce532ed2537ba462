/*
 * Wraps an app icon bitmap drawable and, once marked, paints a "new" label over its top-right
 * corner. Size, opacity, alpha, color filter and bounds are forwarded to the wrapped drawable, so
 * the wrapper lays out exactly like the icon and only drawing adds anything. setShowNewBadge turns
 * the label on and asks for a redraw; nothing here turns it off again.
 */
package launcher.note10.launcher.badge;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.ColorFilter;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import launcher.note10.launcher.FastBitmapDrawable;
import launcher.note10.launcher.util.UIUtils;

public final class NewAppDrawable extends Drawable {
    private final Context mContext;
    private final FastBitmapDrawable mDrawable;
    private final NewTextDrawable mNewTextDrawable;
    /**
     * Reused for the label's position on every draw rather than allocating a new Rect each frame.
     */
    private final Rect mTextBounds;
    private final int mNewTextDrawableWidth;
    private final int mNewTextDrawableHeight;
    private boolean mShowNewBadge;

    public NewAppDrawable(Context mContext, FastBitmapDrawable drawable) {
        this.mContext = mContext;
        this.mDrawable = drawable;
        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG | Paint.DITHER_FLAG);
        paint.setColor(Color.RED);
        this.mNewTextDrawable = new NewTextDrawable(mContext);
        this.mTextBounds = new Rect();
        // Label size is fixed at 30 by 15 dp, converted to pixels once for this context.
        this.mNewTextDrawableWidth = UIUtils.dip2px(mContext, 30);
        this.mNewTextDrawableHeight = UIUtils.dip2px(mContext, 15);
    }

    @Override
    public void draw(@NonNull Canvas canvas) {
        this.mDrawable.draw(canvas);
        // The label is drawn after the icon so it sits on top.
        if (this.mShowNewBadge) {
            int n = this.getBounds().right;
            int n2 = n - this.mNewTextDrawableWidth;
            int n3 = this.getBounds().top;
            int n4 = this.mNewTextDrawableHeight;
            // Anchored to the top-right corner: bounds (0,0,100,100) with a 60 by 30 pixel label
            // give (40,0,100,30).
            int n5 = n3 + n4;
            Rect rect = this.mTextBounds;
            rect.set(n2, n3, n, n5);
            NewTextDrawable newTextDrawable = this.mNewTextDrawable;
            newTextDrawable.setBounds(rect);
            newTextDrawable.draw(canvas);
        }
    }

    @Override
    public int getIntrinsicHeight() {
        return this.mDrawable.getIntrinsicHeight();
    }

    @Override
    public int getIntrinsicWidth() {
        return this.mDrawable.getIntrinsicWidth();
    }

    @Override
    public int getOpacity() {
        return this.mDrawable.getOpacity();
    }

    @Override
    public void setAlpha(int n) {
        this.mDrawable.setAlpha(n);
    }

    @Override
    public void setBounds(int n, int n2, int n3, int n4) {
        super.setBounds(n, n2, n3, n4);
        // Both overloads update this drawable's own bounds, which draw reads, and the wrapped
        // icon's, so the label and icon stay aligned.
        this.mDrawable.setBounds(n, n2, n3, n4);
    }

    @Override
    public void setBounds(@NonNull Rect rect) {
        super.setBounds(rect);
        this.mDrawable.setBounds(rect);
    }

    @Override
    public void setColorFilter(@Nullable ColorFilter colorFilter) {
        this.mDrawable.setColorFilter(colorFilter);
    }

    public void setShowNewBadge() {
        this.mShowNewBadge = true;
        this.invalidateSelf();
    }
}
