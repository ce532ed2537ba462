/*
 * Cuts the area inside the padding into equal cells by integer division, measures every child to
 * exactly one cell in onMeasure and places it by its index in onLayout, so both passes must agree
 * on mRows and mColumns; pixels lost to rounding stay empty at the right and bottom edges.
 */
package launcher.note10.launcher.views;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;

/**
 * Lays its children out row by row in a grid of equal cells; setRowAndColumn sets the grid. A
 * child beyond rows x columns is not shown.
 */
public class GridView extends ViewGroup {
    private int mRows = 1;
    private int mColumns = 1;

    public GridView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setRowAndColumn(int rows, int columns) {
        // Clamped to at least 1, which keeps the divisions below from dividing by zero.
        mRows = Math.max(1, rows);
        mColumns = Math.max(1, columns);
        requestLayout();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int width = MeasureSpec.getSize(widthMeasureSpec);
        int height = MeasureSpec.getSize(heightMeasureSpec);
        // The spec sizes are taken whatever the mode; e.g. 1000 px with 20 px padding on each side
        // and 4 columns gives 960 / 4 = 240 px cells.
        int cellWidth = (width - getPaddingLeft() - getPaddingRight()) / mColumns;
        int cellHeight = (height - getPaddingTop() - getPaddingBottom()) / mRows;
        for (int index = 0; index < getChildCount(); index++) {
            getChildAt(index).measure(MeasureSpec.makeMeasureSpec(Math.max(0, cellWidth), MeasureSpec.EXACTLY),
                    MeasureSpec.makeMeasureSpec(Math.max(0, cellHeight), MeasureSpec.EXACTLY));
        }
        setMeasuredDimension(width, height);
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        int cellWidth = (r - l - getPaddingLeft() - getPaddingRight()) / mColumns;
        int cellHeight = (b - t - getPaddingTop() - getPaddingBottom()) / mRows;
        for (int index = 0; index < getChildCount(); index++) {
            View child = getChildAt(index);
            if (index >= mRows * mColumns) {
                child.layout(0, 0, 0, 0);
                continue;
            }
            // Row-major: with 3 columns, index 5 goes to column 5 % 3 = 2, row 5 / 3 = 1.
            int left = getPaddingLeft() + index % mColumns * cellWidth;
            int top = getPaddingTop() + index / mColumns * cellHeight;
            child.layout(left, top, left + cellWidth, top + cellHeight);
        }
    }
}
