/*
 * Clips the image to a rounded rectangle the size of the view. The path is rebuilt on every draw,
 * so a new size or radius shows at the next draw.
 */
package com.evmeria.utils;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Path;
import android.graphics.RectF;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatImageView;

/** An image cut to a rectangle with rounded corners (radius, 8dp unless set). */
public class RoundRectImageView extends AppCompatImageView {
    public float radius;
    private final Path clip = new Path();

    public RoundRectImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // 8dp in pixels: at density 3.0 this is 24px.
        radius = 8 * context.getResources().getDisplayMetrics().density;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        clip.reset();
        clip.addRoundRect(new RectF(0, 0, getWidth(), getHeight()), radius, radius, Path.Direction.CW);
        // save and restore keep the clip to this image, so later drawing on the same canvas is not
        // cut.
        canvas.save();
        canvas.clipPath(clip);
        super.onDraw(canvas);
        canvas.restore();
    }
}
