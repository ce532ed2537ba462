/*
 * Wraps an icon drawable and, after setShowNewBadge is called, paints the ic_toolbox_new image
 * over its top-right corner. Bounds, intrinsic size, opacity, alpha and color filter all go to the
 * wrapped drawable, so the wrapper measures and lays out like the icon it holds.
 */
package launcher.note10.launcher.badge;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.ColorFilter;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;

import androidx.annotation.IntRange;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import launcher.note10.launcher.FastBitmapDrawable;
import launcher.note10.launcher.R;
import launcher.note10.launcher.Utilities;

public final class NewBadgeDrawable extends Drawable {
    private final Context mContext;
    private final FastBitmapDrawable mDrawable;
    private boolean mShowNewBadge;

    public NewBadgeDrawable(Context context, FastBitmapDrawable drawable) {
        mContext = context;
        mDrawable = drawable;
        new Paint(Paint.ANTI_ALIAS_FLAG | Paint.DITHER_FLAG)
                .setColor(Color.RED);
    }

    @Override
    public final void draw(@NonNull Canvas canvas) {
        // The icon is drawn first so that the badge lands on top of it.
        mDrawable.draw(canvas);
        if (mShowNewBadge) {
            final Context context = mContext;
            // The badge image is fetched and sized again on every draw; if the lookup yields null,
            // only the icon appears.
            Drawable newBadgeDrawable = context.getDrawable(R.drawable.ic_toolbox_new);
            final int newBadgeDrawableSize =
                    Utilities.pxFromDp(17, context.getResources().getDisplayMetrics());

            // The badge is a 17 dp square pinned to the top-right corner: with a size of 51 px and
            // bounds (0,0,144,144) it spans (93,0,144,51).
            final int left = getBounds().right - newBadgeDrawableSize;
            final int top = getBounds().top;
            final int right = getBounds().right;
            final int bottom = getBounds().top + newBadgeDrawableSize;

            if (newBadgeDrawable != null) {
                newBadgeDrawable.getBounds().set(left, top, right, bottom);
                newBadgeDrawable.draw(canvas);
            }
        }
    }

    @Override
    public final int getIntrinsicHeight() {
        return mDrawable.getIntrinsicHeight();
    }

    @Override
    public final int getIntrinsicWidth() {
        return mDrawable.getIntrinsicWidth();
    }

    @Override
    public final int getOpacity() {
        return mDrawable.getOpacity();
    }

    @Override
    public final void setAlpha(@IntRange int alpha) {
        // Only the wrapped icon takes the alpha; the badge image keeps its own.
        mDrawable.setAlpha(alpha);
    }

    @Override
    public final void setBounds(int left, int top, int right, int bottom) {
        // super stores the rect that draw reads through getBounds, and the wrapped icon gets the
        // same rect so the two stay aligned.
        super.setBounds(left, top, right, bottom);
        mDrawable.setBounds(left, top, right, bottom);
    }

    @Override
    public final void setBounds(@NonNull Rect bounds) {
        super.setBounds(bounds);
        mDrawable.setBounds(bounds);
    }

    @Override
    public final void setColorFilter(@Nullable ColorFilter colorFilter) {
        mDrawable.setColorFilter(colorFilter);
    }

    public final void setShowNewBadge() {
        // Nothing in this class clears the flag again; invalidateSelf requests a redraw so the
        // badge shows at once.
        mShowNewBadge = true;
        invalidateSelf();
    }
}
