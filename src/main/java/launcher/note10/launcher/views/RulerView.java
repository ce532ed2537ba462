package launcher.note10.launcher.views;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

/**
 * The letter bar beside the app drawer, "#" and A to Z from top to bottom. The letters of the
 * apps on the page shown are lit; touching a letter reports it, so the drawer can go to its apps.
 */
public class RulerView extends View {
    public static final String LETTERS = "#ABCDEFGHIJKLMNOPQRSTUVWXYZ";
    private static final int LIT_COLOR = 0xFFFFFFFF;
    private static final int DIM_COLOR = 0x66FFFFFF;

    /** Told the letter under the finger each time it changes. */
    public interface OnLetterTouchListener {
        void onLetterTouched(String letter);
    }

    private final Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private OnLetterTouchListener mListener;
    private int mLitStart = -1;
    private int mLitEnd = -1;
    private boolean mLitBold;
    private int mTouchedIndex = -1;

    public RulerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        mPaint.setTextAlign(Paint.Align.CENTER);
    }

    public void setOnLetterTouchListener(OnLetterTouchListener listener) {
        mListener = listener;
    }

    /**
     * Lights the letters from start to end, both included; an empty one stands for the other.
     * With bold the lit letters are also drawn bold.
     */
    public void lightRuler(String start, String end, boolean bold) {
        int from = start == null || start.isEmpty() ? -1 : LETTERS.indexOf(start);
        int to = end == null || end.isEmpty() ? -1 : LETTERS.indexOf(end);
        mLitStart = Math.min(from < 0 ? to : from, to < 0 ? from : to);
        mLitEnd = Math.max(from, to);
        mLitBold = bold;
        invalidate();
    }

    private float rowHeight() {
        return (getHeight() - getPaddingTop() - getPaddingBottom()) / (float) LETTERS.length();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float row = rowHeight();
        mPaint.setTextSize(Math.min(row * 0.8f, getWidth() * 0.8f));
        float x = getWidth() / 2f;
        for (int i = 0; i < LETTERS.length(); i++) {
            boolean lit = mLitStart <= i && i <= mLitEnd;
            mPaint.setColor(lit ? LIT_COLOR : DIM_COLOR);
            mPaint.setTypeface(lit && mLitBold ? Typeface.DEFAULT_BOLD : Typeface.DEFAULT);
            float baseline = getPaddingTop() + row * (i + 0.5f) - (mPaint.descent() + mPaint.ascent()) / 2;
            canvas.drawText(LETTERS, i, i + 1, x, baseline, mPaint);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
            case MotionEvent.ACTION_MOVE:
                float row = rowHeight();
                if (row <= 0) {
                    return true;
                }
                int index = (int) ((ev.getY() - getPaddingTop()) / row);
                index = Math.max(0, Math.min(index, LETTERS.length() - 1));
                if (index != mTouchedIndex) {
                    mTouchedIndex = index;
                    if (mListener != null) {
                        mListener.onLetterTouched(String.valueOf(LETTERS.charAt(index)));
                    }
                }
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                mTouchedIndex = -1;
                return true;
            default:
                return true;
        }
    }
}
