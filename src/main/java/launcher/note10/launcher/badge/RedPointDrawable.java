/*
 * Wraps an icon drawable and, once setShowRedPoint has been called, overlays the
 * setting_exclamation image on its top-right corner, but only while
 * SettingsActivity.isDefaultLauncher returns false. The overlay image is loaded off the drawing
 * path: the constructor queues a task, and loadRedPointDrawable stores the result in
 * redPointDrawable, which draw reads. Bounds, size, opacity, alpha and color filter go to the
 * wrapped drawable.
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
import androidx.core.content.res.ResourcesCompat;

import launcher.note10.launcher.FastBitmapDrawable;
import launcher.note10.launcher.R;
import launcher.note10.launcher.Utilities;
import launcher.note10.launcher.asynchttp.ThreadPoolUtils;
import launcher.note10.launcher.setting.SettingsActivity;

import unnamed.TaskRunnable2;

public final class RedPointDrawable extends Drawable {

    private final Context mContext;
    private final FastBitmapDrawable mDrawable;
    /**
     * Null until loadRedPointDrawable assigns it; while it is null, draw paints only the icon.
     */
    private Drawable redPointDrawable;
    private boolean mShowRedPoint;

    public RedPointDrawable(Context context, FastBitmapDrawable drawable) {
        mContext = context;
        mDrawable = drawable;
        new Paint(Paint.ANTI_ALIAS_FLAG | Paint.DITHER_FLAG).setColor(Color.RED);

        // loads the exclamation drawable in the background
        ThreadPoolUtils.execute(new TaskRunnable2(22, this, context));
    }

    /**
     * Static so that the queued task can set the field of a given instance; the null theme loads
     * the resource without theme attributes.
     */
    public static void loadRedPointDrawable(RedPointDrawable redPointDrawable, Context context) {
        redPointDrawable.redPointDrawable = ResourcesCompat.getDrawable(context.getResources(), R.drawable.setting_exclamation, null);
    }

    @Override
    public void draw(@NonNull Canvas canvas) {
        mDrawable.draw(canvas);
        // The default-launcher check runs on every draw, so the overlay can appear or vanish
        // without another call to setShowRedPoint.
        if (mShowRedPoint && !SettingsActivity.isDefaultLauncher(mContext)) {
            final Context context = mContext;
            final int circleSize =
                    Utilities.pxFromDp(17, context.getResources().getDisplayMetrics());

            // The overlay uses the same 17 dp top-right square as the new badge: for 51 px and
            // bounds (0,0,144,144) it spans (93,0,144,51).
            int cx = getBounds().right - circleSize;
            int cy = getBounds().top;
            int left = cx;
            int top = cy;
            int right = getBounds().right;
            int bottom = getBounds().top + circleSize;

            if (redPointDrawable != null) {
                redPointDrawable.getBounds().set(left, top, right, bottom);
                redPointDrawable.draw(canvas);
            }
        }
    }

    @Override
    public int getIntrinsicHeight() {
        return mDrawable.getIntrinsicHeight();
    }

    @Override
    public int getIntrinsicWidth() {
        return mDrawable.getIntrinsicWidth();
    }

    @Override
    public int getOpacity() {
        return mDrawable.getOpacity();
    }

    @Override
    public void setAlpha(@IntRange int alpha) {
        mDrawable.setAlpha(alpha);
    }

    @Override
    public void setBounds(int left, int top, int right, int bottom) {
        super.setBounds(left, top, right, bottom);
        mDrawable.setBounds(left, top, right, bottom);
    }

    @Override
    public void setBounds(@NonNull Rect bounds) {
        super.setBounds(bounds);
        mDrawable.setBounds(bounds);
    }

    @Override
    public void setColorFilter(@Nullable ColorFilter colorFilter) {
        mDrawable.setColorFilter(colorFilter);
    }

    public void setShowRedPoint() {
        // The flag stays true once set; invalidateSelf requests the redraw.
        mShowRedPoint = true;
        invalidateSelf();
    }
}
