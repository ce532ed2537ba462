/*
 * Positions icons and widgets by grid cell: setCellDimensions stores the cell size and column
 * count, measureChild has each child's CellLayout.LayoutParams turn its cell and span into a pixel
 * size and position, and onLayout places the child there. The order matters: cell dimensions must
 * be set before measuring, and layout uses the x and y that measuring wrote into the params.
 * Horizontal mirroring applies only when setInvertIfRtl is on and the layout direction is
 * right-to-left.
 */
package launcher.note10.launcher;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

/** Holds the icons of one CellLayout and lays each out at its cell. */
public class ShortcutAndWidgetContainer extends ViewGroup {
    private int mCellWidth;
    private int mCellHeight;
    private int mCountX;
    private boolean mInvertIfRtl;

    public ShortcutAndWidgetContainer(Context context) {
        super(context);
    }

    public void setCellDimensions(int cellWidth, int cellHeight, int countX) {
        mCellWidth = cellWidth;
        mCellHeight = cellHeight;
        mCountX = countX;
    }

    /** The child whose cells cover (x, y), or null. */
    public View getChildAt(int x, int y) {
        // Coordinates are cells, not pixels; a child at cellX 1 with span 2 covers columns 1 and
        // 2. When spans overlap, the first child in drawing order wins.
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            CellLayout.LayoutParams lp = (CellLayout.LayoutParams) child.getLayoutParams();
            if (lp.cellX <= x && x < lp.cellX + lp.cellHSpan && lp.cellY <= y && y < lp.cellY + lp.cellVSpan) {
                return child;
            }
        }
        return null;
    }

    public void setInvertIfRtl(boolean invert) {
        mInvertIfRtl = invert;
    }

    public boolean invertLayoutHorizontally() {
        return mInvertIfRtl && getLayoutDirection() == LAYOUT_DIRECTION_RTL;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            // Gone children are neither measured nor laid out, so their params keep their old
            // positions.
            if (child.getVisibility() != GONE) {
                measureChild(child);
            }
        }
        setMeasuredDimension(MeasureSpec.getSize(widthMeasureSpec), MeasureSpec.getSize(heightMeasureSpec));
    }

    public void measureChild(View child) {
        CellLayout.LayoutParams lp = (CellLayout.LayoutParams) child.getLayoutParams();
        lp.setup(mCellWidth, mCellHeight, mCountX, invertLayoutHorizontally());
        // A negative width or height left in the params is measured as 0 instead of being passed
        // as a size.
        child.measure(MeasureSpec.makeMeasureSpec(Math.max(lp.width, 0), MeasureSpec.EXACTLY),
                MeasureSpec.makeMeasureSpec(Math.max(lp.height, 0), MeasureSpec.EXACTLY));
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child.getVisibility() != GONE) {
                CellLayout.LayoutParams lp = (CellLayout.LayoutParams) child.getLayoutParams();
                // Positions come only from the params; this view's own bounds l, t, r, b are not
                // used.
                child.layout(lp.x, lp.y, lp.x + child.getMeasuredWidth(), lp.y + child.getMeasuredHeight());
            }
        }
    }

    @Override
    public boolean shouldDelayChildPressedState() {
        // Pressed state shows at once rather than after the tap delay used for scrolling
        // containers.
        return false;
    }
}
