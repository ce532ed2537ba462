/*
 * Draws one disc per colour index, each time onDraw runs, from the two public arrays, so a change
 * to them shows at the next draw. The discs sit evenly on a circle around the view's centre, and
 * each foreground colour is painted as a half-radius disc over the background disc of the same
 * index.
 */
package com.android.customization.model.color;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

/**
 * Draws the colours of an icon pack option as a ring of circles: background colours as the outer
 * discs, foreground colours as smaller discs inside them.
 */
public class CircleColorGroupView extends View {
    public int[] foregroundColors = new int[0];
    public int[] backgroundColors = new int[0];
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public CircleColorGroupView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // The longer array sets the number of discs, so an index present in only one array still
        // gets a position; with both arrays empty nothing is drawn.
        int count = Math.max(foregroundColors.length, backgroundColors.length);
        if (count == 0) {
            return;
        }
        float size = Math.min(getWidth(), getHeight());
        // With one colour a single disc of half the shorter side fills the centre. With count 3
        // and size 100 the radius is 25, and the centres lie 25 from the middle at angles 0, 2π/3
        // and 4π/3.
        float radius = count == 1 ? size / 2 : size / 4;
        for (int i = 0; i < count; i++) {
            double angle = 2 * Math.PI * i / count;
            float cx = getWidth() / 2f + (count == 1 ? 0 : (float) (Math.cos(angle) * size / 4));
            float cy = getHeight() / 2f + (count == 1 ? 0 : (float) (Math.sin(angle) * size / 4));
            // Background first, so the smaller foreground disc lands on top of it.
            if (i < backgroundColors.length) {
                paint.setColor(backgroundColors[i]);
                canvas.drawCircle(cx, cy, radius, paint);
            }
            if (i < foregroundColors.length) {
                paint.setColor(foregroundColors[i]);
                canvas.drawCircle(cx, cy, radius / 2, paint);
            }
        }
    }
}
