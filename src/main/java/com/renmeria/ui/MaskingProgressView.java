package com.renmeria.ui;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

/**
 * Greys a DIY sticker out while its picture downloads: the part still to come (100 - progress)
 * stays covered, from the top.
 */
public class MaskingProgressView extends View {
    public int progress;
    private final Paint mask = new Paint();

    public MaskingProgressView(Context context, AttributeSet attrs) {
        super(context, attrs);
        mask.setColor(0x99000000);
    }

    public void setProgress(int progress) {
        this.progress = progress;
        setVisibility(progress >= 100 ? GONE : VISIBLE);
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        canvas.drawRect(0, 0, getWidth(), getHeight() * (100 - progress) / 100f, mask);
    }
}
