/*
 * Keeps a page of icons on a grid of mCountX by mCountY cells, with a matching occupancy table,
 * mOccupied, that says which cells hold an item. Views enter through addViewToCellLayout and leave
 * through removeView or removeAllViewsOnPage, and each of these keeps the table in step.
 * findCellForSpan and isRegionVacant read the table to place new items. onMeasure shares the space
 * out into cells unless setCellDimensions fixed them, and hands the size to the container, whose
 * children turn their cell into pixels through LayoutParams.setup. The page's frame drawable is
 * drawn under everything, at an alpha that setBackgroundAlpha sets or setBackgroundAlphaWithAnim
 * fades to zero.
 */
package launcher.note10.launcher;

import android.animation.Animator;
import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

import java.util.ArrayList;
import java.util.HashMap;

/**
 * A grid of equal cells. Its first child is the shadow behind a pressed icon and its second the
 * container that holds the icons, each placed by the cell in its LayoutParams.
 */
public class CellLayout extends ViewGroup {
    /**
     * Cell size in pixels. It is zero until onMeasure or setCellDimensions sets it, so the
     * container is handed zero in the constructor.
     */
    protected int mCellWidth;
    protected int mCellHeight;
    private int mCountX;
    private int mCountY;
    /**
     * Once true, onMeasure no longer recomputes the cell size from the space the layout gets.
     */
    private boolean mFixedCellSize;
    /**
     * Indexed [column][row], and true where an item covers the cell. It is rebuilt empty whenever
     * the grid size changes or the page is emptied.
     */
    private boolean[][] mOccupied;
    private boolean mDropPending;
    private OnTouchListener mInterceptTouchListener;
    protected final HashMap<LayoutParams, Animator> mReorderAnimators = new HashMap<>();
    private final ClickShadowView mTouchFeedbackView;
    private final Drawable mBackground;
    /**
     * At 0 the frame is hidden; at 1 it is drawn fully.
     */
    private float mBackgroundAlpha;
    private ValueAnimator mBackgroundAlphaAnimator;
    private final ShortcutAndWidgetContainer mShortcutsAndWidgets;

    public CellLayout(Context context) {
        this(context, null);
    }

    public CellLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public CellLayout(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        // ViewGroups skip onDraw by default; without this the frame would never be drawn.
        setWillNotDraw(false);
        setClipToPadding(false);
        mBackground = context.getDrawable(R.drawable.cell_layout_bg);
        // Lets the drawable ask this view to redraw when it changes.
        mBackground.setCallback(this);
        InvariantDeviceProfile inv = LauncherAppState.getInstance(context).getInvariantDeviceProfile();
        mCountX = inv.numColumns;
        mCountY = inv.numRows;
        // The grid size starts from the device-wide column and row counts; setGridSize can change
        // it later.
        mOccupied = new boolean[mCountX][mCountY];
        mTouchFeedbackView = new ClickShadowView(context);
        // Added first, so the click shadow draws beneath the icons' container, which is added
        // next.
        addView(mTouchFeedbackView);
        mShortcutsAndWidgets = new ShortcutAndWidgetContainer(context);
        mShortcutsAndWidgets.setCellDimensions(mCellWidth, mCellHeight, mCountX);
        addView(mShortcutsAndWidgets);
    }

    public void setGridSize(int x, int y) {
        setGridSizeWithoutInvalidate(x, y);
        requestLayout();
    }

    public void setGridSizeWithoutInvalidate(int x, int y) {
        mCountX = x;
        mCountY = y;
        // A negative count gives an empty table rather than an exception. The children already in
        // the container are then marked again, so occupancy survives the resize; any part of them
        // outside the new grid is dropped by markCells.
        mOccupied = new boolean[Math.max(x, 0)][Math.max(y, 0)];
        for (int i = 0; i < mShortcutsAndWidgets.getChildCount(); i++) {
            markCellsAsOccupiedForView(mShortcutsAndWidgets.getChildAt(i));
        }
    }

    public int getCountX() {
        return mCountX;
    }

    public int getCountY() {
        return mCountY;
    }

    /** Fixes the cell size; otherwise cells share out the space the layout gets. */
    public void setCellDimensions(int width, int height) {
        mFixedCellSize = true;
        mCellWidth = width;
        mCellHeight = height;
        // The container needs the column count too, for right-to-left mirroring in
        // LayoutParams.setup.
        mShortcutsAndWidgets.setCellDimensions(width, height, mCountX);
    }

    public ShortcutAndWidgetContainer getShortcutsAndWidgets() {
        return mShortcutsAndWidgets;
    }

    public void setInvertIfRtl() {
        mShortcutsAndWidgets.setInvertIfRtl(true);
    }

    public void setOnInterceptTouchListener(OnTouchListener listener) {
        mInterceptTouchListener = listener;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        // Intercepts only when a listener is set and it claims the event; otherwise touches reach
        // the icons.
        return mInterceptTouchListener != null && mInterceptTouchListener.onTouch(this, ev);
    }

    public void setDropPending(boolean pending) {
        mDropPending = pending;
    }

    public boolean isDropPending() {
        return mDropPending;
    }

    /** Shows the page's frame, as some page transitions do while the pages move. */
    public void setBackgroundAlpha(float alpha) {
        // Cancelled first, so a running fade does not overwrite the value set here on its next
        // frame.
        if (mBackgroundAlphaAnimator != null) {
            mBackgroundAlphaAnimator.cancel();
        }
        if (mBackgroundAlpha != alpha) {
            mBackgroundAlpha = alpha;
            invalidate();
        }
    }

    /** Fades the page's frame out. */
    public void setBackgroundAlphaWithAnim() {
        if (mBackgroundAlphaAnimator != null) {
            mBackgroundAlphaAnimator.cancel();
        }
        // Starts from whatever alpha is showing, so a fade begun partway does not jump.
        mBackgroundAlphaAnimator = LauncherAnimUtils.ofFloat(mBackgroundAlpha, 0f);
        mBackgroundAlphaAnimator.setDuration(200);
        mBackgroundAlphaAnimator.addUpdateListener(animation -> {
            mBackgroundAlpha = (Float) animation.getAnimatedValue();
            invalidate();
        });
        mBackgroundAlphaAnimator.start();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // Nothing is drawn at zero alpha. The range 0 to 1 becomes 0 to 255, e.g. 0.5 gives 127.
        if (mBackgroundAlpha > 0) {
            mBackground.setAlpha((int) (mBackgroundAlpha * 255));
            mBackground.setBounds(0, 0, getWidth(), getHeight());
            mBackground.draw(canvas);
        }
        // The frame is drawn before super and before the children, which ViewGroup draws after
        // onDraw, so it stays behind the icons.
        super.onDraw(canvas);
    }

    public void buildHardwareLayer() {
        mShortcutsAndWidgets.buildLayer();
    }

    /** Adds the view at the cell its params name; a cell outside the grid adds nothing. */
    public boolean addViewToCellLayout(View child, int index, int childId, LayoutParams params,
            boolean markCells) {
        // Only the start cell is checked. A span running past the grid edge is still added, and
        // markCells marks only its part inside the grid.
        if (params.cellX < 0 || params.cellX > mCountX - 1 || params.cellY < 0
                || params.cellY > mCountY - 1) {
            return false;
        }
        // A negative span means the whole width or height of the grid.
        if (params.cellHSpan < 0) {
            params.cellHSpan = mCountX;
        }
        if (params.cellVSpan < 0) {
            params.cellVSpan = mCountY;
        }
        child.setId(childId);
        mShortcutsAndWidgets.addView(child, index, params);
        // With markCells false the view still shows, but its cells stay free for findCellForSpan.
        if (markCells) {
            markCellsAsOccupiedForView(child);
        }
        return true;
    }

    public View getChildAt(int x, int y) {
        return mShortcutsAndWidgets.getChildAt(x, y);
    }

    @Override
    public void removeView(View view) {
        // This must come before the removal: markCells ignores views whose parent is no longer the
        // container, so swapping these steps would leave the cells marked.
        markCellsAsUnoccupiedForView(view);
        mShortcutsAndWidgets.removeView(view);
    }

    public void removeAllViewsOnPage() {
        // A fresh table clears every mark at once, instead of unmarking each view.
        mOccupied = new boolean[mCountX][mCountY];
        mShortcutsAndWidgets.removeAllViews();
    }

    /** Empties the page and hands back its icon views so they can be used again. */
    public ArrayList<BubbleTextView> removeAllViewAndCacheBubbleTextView() {
        ArrayList<BubbleTextView> icons = new ArrayList<>();
        // The icons are collected before removeAllViewsOnPage detaches them; children of any other
        // type are dropped with the page.
        for (int i = 0; i < mShortcutsAndWidgets.getChildCount(); i++) {
            View child = mShortcutsAndWidgets.getChildAt(i);
            if (child instanceof BubbleTextView) {
                icons.add((BubbleTextView) child);
            }
        }
        removeAllViewsOnPage();
        return icons;
    }

    public void markCellsAsOccupiedForView(View view) {
        markCells(view, true);
    }

    public void markCellsAsUnoccupiedForView(View view) {
        markCells(view, false);
    }

    private void markCells(View view, boolean value) {
        // Views outside this page's container, or without cell LayoutParams, change nothing.
        if (view == null || view.getParent() != mShortcutsAndWidgets
                || !(view.getLayoutParams() instanceof LayoutParams)) {
            return;
        }
        LayoutParams lp = (LayoutParams) view.getLayoutParams();
        for (int x = lp.cellX; x < lp.cellX + lp.cellHSpan; x++) {
            for (int y = lp.cellY; y < lp.cellY + lp.cellVSpan; y++) {
                // Cells outside the grid are skipped, so a span that crosses the edge marks only
                // what fits.
                if (x >= 0 && y >= 0 && x < mCountX && y < mCountY) {
                    mOccupied[x][y] = value;
                }
            }
        }
    }

    /** Finds the first free cell, row by row, into cellXY; false when the page is full. */
    public boolean findCellForSpan(int[] cellXY, int spanX, int spanY) {
        // Scans the top row first, left to right, and stops at the first fit. The bounds keep the
        // span inside the grid: with 4 columns and spanX 2, x runs from 0 to 2. A span larger than
        // the grid finds nothing, so the method returns false and leaves cellXY untouched.
        for (int y = 0; y + spanY <= mCountY; y++) {
            for (int x = 0; x + spanX <= mCountX; x++) {
                if (isRegionVacant(x, y, spanX, spanY)) {
                    cellXY[0] = x;
                    cellXY[1] = y;
                    return true;
                }
            }
        }
        return false;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int width = MeasureSpec.getSize(widthMeasureSpec);
        int height = MeasureSpec.getSize(heightMeasureSpec);
        int childWidth = width - getPaddingLeft() - getPaddingRight();
        int childHeight = height - getPaddingTop() - getPaddingBottom();
        // Shares the space evenly. A 1080 px width with 20 px padding on each side leaves 1040, so
        // 4 columns give 260 px cells; any remainder stays unused. An empty grid skips this step,
        // which avoids dividing by zero.
        if (!mFixedCellSize && mCountX > 0 && mCountY > 0) {
            mCellWidth = childWidth / mCountX;
            mCellHeight = childHeight / mCountY;
            mShortcutsAndWidgets.setCellDimensions(mCellWidth, mCellHeight, mCountX);
        }
        // With fixed cells and a height that is not set exactly, the page takes just the height of
        // its rows plus padding, e.g. 5 rows of 240 px with no padding make 1200 px.
        if (MeasureSpec.getMode(heightMeasureSpec) != MeasureSpec.EXACTLY && mFixedCellSize) {
            childHeight = mCellHeight * mCountY;
            height = childHeight + getPaddingTop() + getPaddingBottom();
        }
        // Every child, the shadow and the container alike, gets the full inner size; a negative
        // size from large padding is clamped to zero.
        int childWidthSpec = MeasureSpec.makeMeasureSpec(Math.max(childWidth, 0), MeasureSpec.EXACTLY);
        int childHeightSpec = MeasureSpec.makeMeasureSpec(Math.max(childHeight, 0), MeasureSpec.EXACTLY);
        for (int i = 0; i < getChildCount(); i++) {
            getChildAt(i).measure(childWidthSpec, childHeightSpec);
        }
        setMeasuredDimension(width, height);
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            // All children sit stacked at the padding's top left corner, so the shadow and the
            // container overlap.
            child.layout(getPaddingLeft(), getPaddingTop(), getPaddingLeft() + child.getMeasuredWidth(),
                    getPaddingTop() + child.getMeasuredHeight());
        }
    }

    @Override
    public boolean shouldDelayChildPressedState() {
        // Icons show their pressed state at once, instead of waiting to see whether a scroll
        // starts.
        return false;
    }

    public static class LayoutParams extends ViewGroup.MarginLayoutParams {
        public int cellX;
        public int cellY;
        /**
         * setup uses these in place of cellX and cellY while useTmpCoords is true.
         */
        public int tmpCellX;
        public int tmpCellY;
        public boolean useTmpCoords;
        public int cellHSpan;
        public int cellVSpan;
        /** While false, x and y are set from outside, as a moving child's animation does. */
        public boolean isLockedToGrid = true;
        public int x;
        public int y;

        public LayoutParams(int cellX, int cellY, int cellHSpan, int cellVSpan) {
            super(MATCH_PARENT, MATCH_PARENT);
            this.cellX = cellX;
            this.cellY = cellY;
            this.cellHSpan = cellHSpan;
            this.cellVSpan = cellVSpan;
        }

        /**
         * Copies any layout params; the cell defaults to 0,0 and both spans to one cell.
         */
        public LayoutParams(ViewGroup.LayoutParams source) {
            super(source);
            cellHSpan = 1;
            cellVSpan = 1;
        }

        /** Works out the child's pixel place and size from its cell. */
        public void setup(int cellWidth, int cellHeight, int colCount, boolean invertHorizontally) {
            // When unlocked, setup leaves x, y, width and height as they were.
            if (isLockedToGrid) {
                int myCellX = useTmpCoords ? tmpCellX : cellX;
                int myCellY = useTmpCoords ? tmpCellY : cellY;
                if (invertHorizontally) {
                    // Mirrors the column: in 4 columns, cellX 0 with span 1 becomes column 3, and
                    // cellX 1 with span 2 becomes column 1.
                    myCellX = colCount - myCellX - cellHSpan;
                }
                // The size covers the spanned cells minus the margins, e.g. span 2 of 260 px cells
                // with 8 px margins on each side gives 504 px. In the same grid, x for column 2 is
                // 520 plus the left margin.
                width = cellHSpan * cellWidth - leftMargin - rightMargin;
                height = cellVSpan * cellHeight - topMargin - bottomMargin;
                x = myCellX * cellWidth + leftMargin;
                y = myCellY * cellHeight + topMargin;
            }
        }

        public void setX(int x) {
            this.x = x;
        }

        public void setY(int y) {
            this.y = y;
        }
    }

    /** Whether no item covers the spanX by spanY cells from (x, y). */
    public boolean isRegionVacant(int x, int y, int spanX, int spanY) {
        // Expects the region to lie inside the grid; findCellForSpan keeps its own calls there.
        for (int i = x; i < x + spanX; i++) {
            for (int j = y; j < y + spanY; j++) {
                if (mOccupied[i][j]) {
                    return false;
                }
            }
        }
        return true;
    }
}
