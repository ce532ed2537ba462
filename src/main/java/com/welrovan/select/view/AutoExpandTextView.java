/*
 * Draws a row of letters, each centred in an equal slice of the view's width and centred
 * vertically. Letters whose index lies between highlightStart and highlightEnd inclusive get the
 * highlight colour. setLetters requests a new layout so that the slice positions are recomputed.
 */
package com.welrovan.select.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

/**
 * The scrubber's letter bar: the section letters spread evenly over the width (letterPositions
 * keeps the centre x of each); the letters of the page shown are drawn in the highlight colour.
 */
public class AutoExpandTextView extends View {
    public int textColor = 0xFF757575;
    public int highlightColor = 0xFF2196F3;
    public String[] letters = new String[0];
    public float[] letterPositions;
    public int highlightStart = -1;
    public int highlightEnd = -1;
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public AutoExpandTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        paint.setTextAlign(Paint.Align.CENTER);
        paint.setTextSize(12 * getResources().getDisplayMetrics().scaledDensity);
    }

    public void setLetters(String[] letters) {
        this.letters = letters;
        requestLayout();
        invalidate();
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        // Example: a view 300 px wide with 10 letters gives a step of 30, so the centres fall at
        // 15, 45, … 285; with no letters the position array is empty.
        float step = letters.length == 0 ? 0 : (float) (right - left) / letters.length;
        letterPositions = new float[letters.length];
        for (int i = 0; i < letters.length; i++) {
            letterPositions[i] = step * i + step / 2;
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // Letters set since the last layout pass would leave a position array of the wrong length,
        // so the positions are recomputed before they are indexed.
        if (letterPositions == null || letterPositions.length != letters.length) {
            onLayout(false, getLeft(), getTop(), getRight(), getBottom());
        }
        // Moving the baseline by half of ascent plus descent puts the glyphs' middle on the view's
        // vertical centre.
        float baseline = getHeight() / 2f - (paint.descent() + paint.ascent()) / 2;
        for (int i = 0; i < letters.length; i++) {
            // With the default range of -1 to -1, no index matches, so no letter is highlighted.
            paint.setColor(i >= highlightStart && i <= highlightEnd ? highlightColor : textColor);
            canvas.drawText(letters[i], letterPositions[i], baseline, paint);
        }
    }
}
