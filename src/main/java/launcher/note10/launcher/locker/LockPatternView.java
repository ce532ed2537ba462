/*
 * Turns one-finger touches on a 3x3 grid into an ordered list of cell indexes and draws that list.
 * The grid is a square as wide as the view's shorter side, centred in the view. onTouchEvent maps
 * each touch point to a cell through cellAt and the centre helpers, and adds it to mPattern. The
 * listener hears a start on touch-down and gets the finished pattern on lift-up. onDraw reads
 * mPattern and mDisplayMode to draw the joining lines and the dots, so setDisplayMode and
 * clearPattern only change state and ask for a redraw.
 */
package launcher.note10.launcher.locker;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import java.util.ArrayList;

/**
 * A 3x3 grid of dots on which a pattern is drawn with one finger. Cells are numbered 0..8 row by
 * row; each cell is taken once.
 */
public class LockPatternView extends View {
    /**
     * Cells in the order they were touched; addCellAt keeps each cell at most once, and both
     * touch-down and clearPattern empty the list.
     */
    private final ArrayList<Integer> mPattern = new ArrayList<>();
    private final Paint mDotPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint mLinePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private LockPatternView$OnPatternListener mListener;
    private LockPatternView$DisplayMode mDisplayMode = LockPatternView$DisplayMode.Correct;
    private boolean mInputEnabled = true;

    public LockPatternView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Only the style and caps are set here; colour and stroke width come from the cell size in
        // onDraw, so they follow the view's size.
        mLinePaint.setStyle(Paint.Style.STROKE);
        mLinePaint.setStrokeCap(Paint.Cap.ROUND);
    }

    public void setOnPatternListener(LockPatternView$OnPatternListener listener) {
        mListener = listener;
    }

    public void setDisplayMode(LockPatternView$DisplayMode mode) {
        mDisplayMode = mode;
        invalidate();
    }

    public void clearPattern() {
        mPattern.clear();
        mDisplayMode = LockPatternView$DisplayMode.Correct;
        invalidate();
        if (mListener != null) {
            mListener.onPatternCleared();
        }
    }

    public void enableInput() {
        mInputEnabled = true;
    }

    public void disableInput() {
        mInputEnabled = false;
    }

    /**
     * A 900x600 view gives a cell size of 200, so the grid is a 600x600 square.
     */
    private float cellSize() {
        return Math.min(getWidth(), getHeight()) / 3f;
    }

    private float centerX(int cell) {
        // cell % 3 is the column, and the first term centres the grid horizontally. For a 900x600
        // view the offset is (900-600)/2 = 150, so cell 4 (column 1) lands at 150 + 200*1.5 = 450.
        return (getWidth() - cellSize() * 3) / 2 + cellSize() * (cell % 3 + 0.5f);
    }

    private float centerY(int cell) {
        // cell / 3 is the row; in a 900x600 view the vertical offset is 0, so cell 4 (row 1) lands
        // at 300.
        return (getHeight() - cellSize() * 3) / 2 + cellSize() * (cell / 3 + 0.5f);
    }

    /** The cell whose dot area (a third of the cell around its centre) holds the point, or -1. */
    private int cellAt(float x, float y) {
        // hit is a half-width, so the accepted square around each centre is two thirds of a cell
        // wide. With 200-pixel cells, a point within about 66.7 pixels of a centre on both axes
        // counts; the squares don't overlap, and points between them give -1.
        float hit = cellSize() / 3;
        for (int cell = 0; cell < 9; cell++) {
            if (Math.abs(x - centerX(cell)) <= hit && Math.abs(y - centerY(cell)) <= hit) {
                return cell;
            }
        }
        return -1;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Returning false while input is off refuses the whole gesture, so nothing is added and no
        // listener call is made.
        if (!mInputEnabled || !isEnabled()) {
            return false;
        }
        float x = event.getX();
        float y = event.getY();
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                // A new touch starts a new pattern and drops a Wrong colouring left from the last
                // attempt.
                mPattern.clear();
                mDisplayMode = LockPatternView$DisplayMode.Correct;
                if (mListener != null) {
                    mListener.onPatternStart();
                }
                addCellAt(x, y);
                break;
            case MotionEvent.ACTION_MOVE:
                addCellAt(x, y);
                break;
            case MotionEvent.ACTION_UP:
                // The lift-up point can still add a last cell before the pattern is reported.
                addCellAt(x, y);
                // A gesture that touched no cell reports nothing. The listener gets a copy, so a
                // later clear or a new gesture doesn't change the list it holds.
                if (!mPattern.isEmpty() && mListener != null) {
                    mListener.onPatternDetected(new ArrayList<>(mPattern));
                }
                break;
            default:
                break;
        }
        // Every handled event redraws, which makes the dots and lines follow the finger.
        invalidate();
        return true;
    }

    private void addCellAt(float x, float y) {
        int cell = cellAt(x, y);
        // Only sampled touch points are checked, so a fast stroke can pass over a cell between two
        // samples without adding it.
        if (cell >= 0 && !mPattern.contains(cell)) {
            mPattern.add(cell);
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // Wrong draws in red; otherwise the chosen cells and lines use a fixed blue.
        int color = mDisplayMode == LockPatternView$DisplayMode.Wrong ? Color.RED : Color.rgb(0x1E, 0x88, 0xE5);
        // Dots get a tenth of a cell as radius, lines half of that as width, and chosen dots are
        // 1.5 times larger.
        float radius = cellSize() / 10;
        mLinePaint.setColor(color);
        mLinePaint.setStrokeWidth(radius / 2);
        // Starting at 1 joins each cell to the one before it, so a one-cell pattern draws no line.
        for (int i = 1; i < mPattern.size(); i++) {
            canvas.drawLine(centerX(mPattern.get(i - 1)), centerY(mPattern.get(i - 1)),
                    centerX(mPattern.get(i)), centerY(mPattern.get(i)), mLinePaint);
        }
        for (int cell = 0; cell < 9; cell++) {
            mDotPaint.setColor(mPattern.contains(cell) ? color : Color.GRAY);
            canvas.drawCircle(centerX(cell), centerY(cell), mPattern.contains(cell) ? radius * 1.5f : radius, mDotPaint);
        }
    }
}
