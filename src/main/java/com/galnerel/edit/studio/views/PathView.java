/*
 * Draws the public path in a fixed grey, scaled and centred to fit inside the view's padding, and
 * reuses the drawn bitmap across onDraw calls. The cache is rebuilt only when it is null or its
 * size no longer matches the view. So a caller that assigns a new path must also set cache to
 * null, or the old shape keeps showing.
 */
package com.galnerel.edit.studio.views;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

/**
 * Draws an icon shape (path, in a 100×100 box) filled to the view's size; the drawing is kept
 * (cache) until the path changes.
 */
public class PathView extends View {
    public Path path;
    public Bitmap cache;
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public PathView(Context context, AttributeSet attrs) {
        super(context, attrs);
        paint.setColor(0xFF5F6368);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // Nothing is drawn before a path is set or before layout gives the view a size, since a
        // bitmap with zero width or height cannot be created.
        if (path == null || getWidth() == 0 || getHeight() == 0) {
            return;
        }
        if (cache == null || cache.getWidth() != getWidth() || cache.getHeight() != getHeight()) {
            cache = Bitmap.createBitmap(getWidth(), getHeight(), Bitmap.Config.ARGB_8888);
            // The path is scaled as a copy, so the stored path keeps its own coordinates. CENTER
            // keeps the aspect ratio: a 100×100 shape in a 200×100 content box is scaled by 1 and
            // shifted 50 px right.
            Path scaled = new Path(path);
            RectF bounds = new RectF();
            scaled.computeBounds(bounds, true);
            Matrix matrix = new Matrix();
            matrix.setRectToRect(bounds, new RectF(getPaddingLeft(), getPaddingTop(), getWidth() - getPaddingRight(),
                    getHeight() - getPaddingBottom()), Matrix.ScaleToFit.CENTER);
            scaled.transform(matrix);
            new Canvas(cache).drawPath(scaled, paint);
        }
        canvas.drawBitmap(cache, 0, 0, null);
    }
}
