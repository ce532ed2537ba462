/*
 * Rounded-corner frame that paints its own background behind its children. With no custom
 * drawable, dispatchDraw fills a rounded rect with a cached vertical gradient from startColor to
 * endColor. A BitmapDrawable given to setBackgroundDrawable is kept out of the normal background,
 * and draw() paints it into the rounded shape through an SRC_IN blend on a software layer. Any
 * other drawable becomes the regular background, clipped to the same shape. Both routes share one
 * paint, rect and path, refilled on every draw.
 */
package launcher.note10.launcher.widget.custom;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.LinearGradient;
import android.graphics.Paint;
import android.graphics.PaintFlagsDrawFilter;
import android.graphics.Path;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.RectF;
import android.graphics.Shader;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import launcher.note10.launcher.R;
import launcher.note10.launcher.util.OsUtil;

public class OSWidgetContainer extends FrameLayout {
    final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG | Paint.DITHER_FLAG);
    final RectF drawRoundRect = new RectF();
    final Path path = new Path();
    int radius;
    LinearGradient gradient;

    PaintFlagsDrawFilter paintFlagsDrawFilter;
    PorterDuffXfermode porterDuffXfermode;

    private int startColor = Color.RED, endColor = Color.YELLOW;

    /**
     * Set only through setBackgroundDrawable; when non-null, dispatchDraw skips the gradient and
     * draw() paints the background instead.
     */
    private Drawable backgroundDrawable;

    public OSWidgetContainer(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public OSWidgetContainer(@NonNull Context context, @Nullable AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init();
    }

    private void init() {
        radius = getResources().getDimensionPixelSize(R.dimen.widget_background_corner);
        // Applied to the canvas before the bitmap is drawn, so the scaled bitmap is filtered and
        // anti-aliased.
        paintFlagsDrawFilter = new PaintFlagsDrawFilter(0,Paint.ANTI_ALIAS_FLAG | Paint.FILTER_BITMAP_FLAG);
        porterDuffXfermode = new PorterDuffXfermode(PorterDuff.Mode.SRC_IN);
    }

    @Override
    final public void dispatchDraw(Canvas canvas) {
        if (backgroundDrawable == null) {
            LinearGradient gradient = this.gradient;
            Paint paint = this.paint;
            // Built on the first draw and again after each resize, from the size and colors at
            // that moment. Colors must be set before the view first draws.
            if (gradient == null) {
                // Runs top to bottom at the horizontal center: with a height of 200, startColor
                // sits at y 0 and endColor at y 200, and CLAMP holds the end colors beyond them.
                gradient = new LinearGradient(getWidth() / 2F, 0, getWidth() / 2F, getHeight(),
                        startColor, endColor, Shader.TileMode.CLAMP);
                this.gradient = gradient;
                paint.setShader(gradient);
            }
            RectF drawRoundRect = this.drawRoundRect;
            drawRoundRect.top = 0;
            drawRoundRect.left = 0;
            drawRoundRect.right = getWidth();
            drawRoundRect.bottom = getHeight();
            float radius = this.radius;
            Path path = this.path;
            OsUtil.setRoundPath(path, drawRoundRect, radius);
            canvas.drawPath(path, paint);
        }

        super.dispatchDraw(canvas);
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        gradient = null;
    }

    @Override
    final public void draw(Canvas canvas) {
        Drawable backgroundDrawable = this.backgroundDrawable;
        if (backgroundDrawable != null) {
            RectF drawRoundRect = this.drawRoundRect;
            drawRoundRect.top = 0;
            drawRoundRect.left = 0;
            drawRoundRect.right = getWidth();
            drawRoundRect.bottom = getHeight();
            Paint paint = this.paint;
            // Clears the gradient shader and any earlier blend mode, leaving an opaque fill to use
            // as the mask.
            paint.reset();

            canvas.setDrawFilter(paintFlagsDrawFilter);
            float radius = this.radius;
            Path path = this.path;
            OsUtil.setRoundPath(path, drawRoundRect,radius);

            if (backgroundDrawable instanceof BitmapDrawable) {
                // Paints the rounded shape as a mask; SRC_IN then keeps the bitmap only where that
                // shape was drawn, which gives the bitmap rounded corners.
                canvas.drawPath(path, paint);
                paint.setXfermode(porterDuffXfermode);
                Bitmap bitmap = ((BitmapDrawable) backgroundDrawable).getBitmap();
                canvas.drawBitmap(bitmap, null, drawRoundRect, paint);
                super.draw(canvas);
            } else {
                // Non-bitmap drawables were handed to the superclass, so clipping the canvas
                // rounds both that background and the children.
                canvas.clipPath(path);
                super.draw(canvas);
            }
        } else {
            super.draw(canvas);
        }
    }

    @Override
    public final void setBackgroundDrawable(Drawable drawable) {
        // Clears the framework background first, so a BitmapDrawable is never also drawn as a
        // square background.
        super.setBackgroundDrawable(null);
        if (drawable != null) {
            if (drawable instanceof BitmapDrawable) {
                // Without this, the framework may skip draw() for a view that has no background,
                // and the bitmap would never appear.
                setWillNotDraw(false);
                backgroundDrawable = drawable;
                // The software layer gives SRC_IN its own offscreen buffer, so the bitmap blends
                // against the mask rather than against what lies beneath the view.
                setLayerType(View.LAYER_TYPE_SOFTWARE, null);
            } else {
                backgroundDrawable = drawable;
                super.setBackgroundDrawable(drawable);
            }
        } else {
            backgroundDrawable = null;
            // Removes SRC_IN and forces a new gradient, because draw() reset the paint and dropped
            // the shader.
            paint.setXfermode(null);
            gradient = null;
            setLayerType(View.LAYER_TYPE_NONE, null);
        }
    }

    public final void setStartColor(int startColor) {
        this.startColor = startColor;
    }

    public final void setEndColor(int endColor) {
        this.endColor = endColor;
    }
}
