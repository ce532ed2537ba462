/*
 * The colour is kept as HSV in mHsv plus a separate alpha, and getColor joins them into an ARGB
 * int. onSizeChanged lays out the square and bars, and onDraw paints them from the current HSV.
 * onTouchEvent maps a touch to one region, changes that component and reports the colour to
 * listener. setColor goes the other way, from an int into HSV.
 */
package com.extra.preferencelib.preferences.colorpicker;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.LinearGradient;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.Shader;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import unnamed.OnColorChangedListener;

/**
 * Picks a colour by touch: saturation and brightness in the square, hue in the bar on its right,
 * alpha in the bar below it while alphaSliderVisible.
 */
public class ColorPickerView extends View {
    public boolean alphaSliderVisible;
    public OnColorChangedListener listener;
    /**
     * Hue in degrees, then saturation and value in 0..1; the start is red at full saturation and
     * brightness.
     */
    private final float[] mHsv = {0f, 1f, 1f};
    private int mAlpha = 255;
    private final Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF mSquare = new RectF();
    private final RectF mHueBar = new RectF();
    private final RectF mAlphaBar = new RectF();

    public ColorPickerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setAlphaSliderVisible(boolean visible) {
        alphaSliderVisible = visible;
        if (!visible) {
            // Hiding the alpha bar forces full opacity, so getColor cannot return a transparency
            // the user has no bar to change.
            mAlpha = 255;
        }
        requestLayout();
        invalidate();
    }

    public int getColor() {
        return Color.HSVToColor(mAlpha, mHsv);
    }

    /** Shows the colour; with callback the listener hears it too. */
    public void setColor(int color, boolean callback) {
        mAlpha = alphaSliderVisible ? Color.alpha(color) : 255;
        Color.colorToHSV(color, mHsv);
        invalidate();
        if (callback && listener != null) {
            listener.onColorChanged(getColor());
        }
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        // Bars are 24dp thick with a gap of a third of that. At density 2 on a 300x300 view, bar
        // is 48 and gap is 16, so the square spans 0..236 across, and also 0..236 down with alpha
        // shown. The hue bar spans x 252..300 and the alpha bar y 252..300.
        float bar = 24 * getResources().getDisplayMetrics().density;
        float gap = bar / 3;
        float bottom = alphaSliderVisible ? h - bar - gap : h;
        mSquare.set(0, 0, w - bar - gap, bottom);
        mHueBar.set(w - bar, 0, w, bottom);
        mAlphaBar.set(0, h - bar, mSquare.right, h);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        int hueColor = Color.HSVToColor(new float[]{mHsv[0], 1f, 1f});
        mPaint.setShader(new LinearGradient(mSquare.left, 0, mSquare.right, 0, Color.WHITE, hueColor, Shader.TileMode.CLAMP));
        canvas.drawRect(mSquare, mPaint);
        // A transparent-to-black vertical pass over the white-to-hue one darkens downward,
        // matching value = 1 minus the y fraction in onTouchEvent.
        mPaint.setShader(new LinearGradient(0, mSquare.top, 0, mSquare.bottom, 0, Color.BLACK, Shader.TileMode.CLAMP));
        canvas.drawRect(mSquare, mPaint);
        // Stops at 0, 60 ... 360 degrees; the last equals the first, so the bar ends on the red it
        // starts with.
        int[] hues = new int[7];
        for (int i = 0; i < hues.length; i++) {
            hues[i] = Color.HSVToColor(new float[]{i * 60f, 1f, 1f});
        }
        mPaint.setShader(new LinearGradient(0, mHueBar.top, 0, mHueBar.bottom, hues, null, Shader.TileMode.CLAMP));
        canvas.drawRect(mHueBar, mPaint);
        if (alphaSliderVisible) {
            int opaque = Color.HSVToColor(mHsv);
            mPaint.setShader(new LinearGradient(mAlphaBar.left, 0, mAlphaBar.right, 0, opaque & 0x00FFFFFF, opaque, Shader.TileMode.CLAMP));
            canvas.drawRect(mAlphaBar, mPaint);
        }
        mPaint.setShader(null);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        float x = event.getX();
        float y = event.getY();
        // A y inside the hue bar's height with x at or right of its left edge picks hue. The
        // middle of the bar gives 0.5 * 359 = 179.5 degrees.
        if (mHueBar.contains(mHueBar.centerX(), y) && x >= mHueBar.left) {
            mHsv[0] = clamp((y - mHueBar.top) / mHueBar.height()) * 359f;
        } else if (alphaSliderVisible && y >= mAlphaBar.top) {
            mAlpha = Math.round(clamp((x - mAlphaBar.left) / mAlphaBar.width()) * 255);
        } else {
            // Clamping keeps drags beyond the square at its edges: saturation from x, value from y
            // inverted.
            mHsv[1] = clamp((x - mSquare.left) / mSquare.width());
            mHsv[2] = 1f - clamp((y - mSquare.top) / mSquare.height());
        }
        invalidate();
        if (listener != null) {
            listener.onColorChanged(getColor());
        }
        return true;
    }

    private static float clamp(float value) {
        return Math.max(0f, Math.min(1f, value));
    }
}
