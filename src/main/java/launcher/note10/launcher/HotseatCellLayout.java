/*
 * Resizes the hotseat grid by one cell along its single row or column and animates the icons into
 * their new places. The constructor picks the axis: when mVertical is set the grid acts as a
 * column indexed by cellY, otherwise as a row indexed by cellX. collapseLayout and expandLayout
 * follow the same sequence. They compute the new cell size from the measured size, change the grid
 * count, pass that size to the ShortcutAndWidgetContainer, and then give each child its new cell
 * in both its LayoutParams and its ItemInfo tag before starting a 350 ms move registered in
 * mReorderAnimators. Both read measured sizes, so they need a prior measure pass.
 */
package launcher.note10.launcher;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ValueAnimator;
import android.content.Context;
import android.content.res.Configuration;
import android.util.AttributeSet;
import android.view.View;

public class HotseatCellLayout extends CellLayout {
    /**
     * Upper bound read from resources; expandLayout refuses to grow once either grid count has
     * reached it.
     */
    public final int MAX_NUM;
    /**
     * Static, so all instances share it, and each constructor call overwrites it with the current
     * orientation.
     */
    private static boolean mIsLandscape;
    /**
     * True only in landscape when the transpose resource is also true; it decides which axis
     * collapse and expand change.
     */
    public final boolean mVertical;

    public HotseatCellLayout(Context context, AttributeSet attrs) {
        super(context, attrs, 0);
        MAX_NUM = context.getResources().getInteger(R.integer.hotseat_max_icon_num);
        mIsLandscape = context.getResources().getConfiguration().orientation ==
                Configuration.ORIENTATION_LANDSCAPE;
        boolean transpose = context.getResources().getBoolean(
                R.bool.hotseat_transpose_layout_with_orientation);
        mVertical = mIsLandscape && transpose;
    }


    /*
     * Collapse: a vertical hotseat loses a row, a horizontal one loses a column;
     * the remaining children are animated into the freed cells.
     */
    public final void collapseLayout() {
        // Only the collapsing axis gets the reduced count; the other is set to 0 and only has to
        // pass the guard below.
        final int countX = mVertical ? 0 : this.getCountX() - 1;
        final int countY = mVertical ? this.getCountY() - 1 : 0;
        final boolean vertical = mVertical;
        // Returns when the reduced count would be negative, that is when the grid already has zero
        // cells on that axis.
        if (countX < 0 || countY < 0 || getCountX() < 0 || getCountY() < 0) {
            return;
        }

        final ShortcutAndWidgetContainer container = this.getShortcutsAndWidgets();

        int cellHeight = mCellHeight;
        int cellWidth = mCellWidth;

        int childrenCount = 0;
        if (vertical) {
            // The padded-out space is spread over the smaller count, for example 960 px over 4
            // remaining cells gives 240 px. With a count of 0 the whole space becomes one cell,
            // which avoids dividing by zero.
            int availableHeight = getMeasuredHeight() - getPaddingTop() - getPaddingBottom();
            if (countY != 0) {
                childrenCount = availableHeight / countY;
            } else {
                childrenCount = availableHeight;
            }

            cellHeight = childrenCount;
        } else {
            int availableWidth = getMeasuredWidth() - getPaddingLeft() - getPaddingRight();
            if (countX != 0) {
                childrenCount = availableWidth / (countX);
            } else {
                childrenCount = availableWidth;
            }
            cellWidth = childrenCount;
        }


        // The old count is captured before the grid shrinks, so the loop below still visits the
        // last cell, which now lies outside the grid.
        int oldCountX;
        int oldCountY;
        if (mVertical) {
            oldCountX = 0;
            oldCountY = getCountY();
            setGridSizeWithoutInvalidate(getCountX(), countY);
        } else {
            oldCountX = getCountX();
            oldCountY = 0;
            setGridSizeWithoutInvalidate(countX, getCountY());

        }
        container.setCellDimensions(cellWidth, cellHeight, getCountX());
        int loopCount = vertical ? oldCountY : oldCountX;
        int emptyCell = -1;
        for (int cellIdx = 0; cellIdx < loopCount; cellIdx++) {
            final int y = cellIdx;
            final View child;
            if (vertical) {
                // Children are looked up by cell position rather than by child index, so a gap
                // shows up as null.
                child = container.getChildAt(0, y);
            } else {
                child = container.getChildAt(y, 0);
            }
            if (child == null) {
                // Remembers the gap. Each following child moves back into it, and that child's old
                // cell becomes the next gap. For cells A, empty, B, C this moves B to 1 and C to
                // 2.
                emptyCell = y;
                continue;
            }
            final ItemInfo infoLocal = (ItemInfo) child.getTag();
            if (!(child.getLayoutParams() instanceof LayoutParams)) {
                continue;
            }

            final LayoutParams lp = (LayoutParams) child.getLayoutParams();
            final int x = lp.x;
            final int orgY = lp.y;

            if (emptyCell >= 0) {
                // The old cell is saved before it is overwritten so it can become the next gap.
                int mLogicalXY = vertical ? lp.cellY : lp.cellX;

                if (vertical) {
                    lp.cellY = emptyCell;
                } else {
                    lp.cellX = emptyCell;
                }

                if (vertical) {
                    infoLocal.cellY = emptyCell;
                } else {
                    infoLocal.cellX = emptyCell;
                }
                emptyCell = mLogicalXY;
            }
            // The temporary cells are aligned with the real ones, so setup gives the same result
            // whichever pair it reads.
            lp.tmpCellX = lp.cellX;
            lp.tmpCellY = lp.cellY;

            // While locked to the grid, setup computes lp.x and lp.y from the cell. Unlocking
            // afterwards lets the animation drive the position through setX and setY.
            lp.isLockedToGrid = true;
            boolean reverse = lp.useTmpCoords;
            if (vertical) {
                lp.setup(mCellWidth, cellHeight, getCountX(), container.invertLayoutHorizontally());

            } else {
                lp.setup(cellWidth, mCellHeight, getCountX(), container.invertLayoutHorizontally());

            }
            lp.isLockedToGrid = false;

            lp.useTmpCoords = reverse;
            // The new target pixels are read, then the view is put back at its old position so the
            // move starts from where it was.
            final int newY = lp.y;
            final int newX = lp.x;
            lp.setX(x);
            lp.setY(orgY);

            // Cells are marked occupied at the new position right away, before the animation
            // finishes.
            markCellsAsOccupiedForView(child);

            final ValueAnimator animator = LauncherAnimUtils.ofFloat(0f, 1f);
            animator.setDuration(350);
            mReorderAnimators.put(lp, animator);
            animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
                @Override
                public void onAnimationUpdate(ValueAnimator valueAnimator) {
                    final float time = (Float) valueAnimator.getAnimatedValue();
                    // Linear interpolation: a child moving from x 0 to 240 sits at 120 when time
                    // is 0.5.
                    lp.setX(((int) (x * (1 - time) + newX * time)));
                    lp.setY((int) (orgY * (1 - time) + newY * time));
                    child.requestLayout();
                }

            });
            animator.addListener(new AnimatorListenerAdapter() {
                boolean canceled = false;

                @Override
                public void onAnimationCancel(Animator animation) {
                    canceled = true;
                }

                @Override
                public void onAnimationEnd(Animator animation) {
                    // A cancelled move stays unlocked from the grid. In both cases the entry is
                    // removed from mReorderAnimators.
                    if (!canceled) {
                        lp.isLockedToGrid = true;
                        child.requestLayout();
                    }
                    if (mReorderAnimators.containsKey(lp)) {
                        mReorderAnimators.remove(lp);
                    }
                }
            });
            animator.start();
        }
    }

    /*
     * Expand: adds a row (vertical) or a column (horizontal) and opens the empty
     * cell nearest to (x, y), animating the shifted children.
     */
    public final void expandLayout(float x, float y) {
        int countX = this.getCountX();
        int countY = getCountY();
        // Growth stops once either count reaches MAX_NUM.
        if (countX >= MAX_NUM || countY >= MAX_NUM) {
            return;
        }
        final ShortcutAndWidgetContainer container = this.getShortcutsAndWidgets();
        int currentChildCount = container.getChildCount();

        int childrenCount = 0;

        final boolean vertical = mVertical;
        if (vertical) {
            countY += 1;
            // Allows at most one free cell beyond the current children. With 3 children a row of 3
            // can grow to 4, but a row of 4 cannot grow to 5.
            if (countY > currentChildCount + 1) {
                return;
            }
        } else {
            countX += 1;
            if (countX > currentChildCount + 1) {
                return;
            }
        }
        int cellWidth = mCellWidth;
        int cellHeight = mCellHeight;
        if (vertical) {
            int availableHeight = getMeasuredHeight() - getPaddingTop() - getPaddingBottom();
            if (countY != 0) {
                childrenCount = availableHeight / (countY);
            } else {
                childrenCount = availableHeight;
            }
            cellHeight = childrenCount;
        } else {
            int availableWidth = getMeasuredWidth() - getPaddingLeft() - getPaddingRight();
            if (countX != 0) {
                childrenCount = availableWidth / (countX);
            } else {
                childrenCount = availableWidth;
            }
            cellWidth = childrenCount;
        }

        // Cell to open. Only the component on the active axis is searched; the other stays 0.
        int[] newXY = new int[]{0, 0};

        int disX = Integer.MAX_VALUE;
        if (vertical) {
            newXY[0] = 0;
            // Picks the cell whose center, cellHeight/2 + i*cellHeight, is closest to y. The
            // strict comparison keeps the lower index on ties.
            for (int i = 0; i < countY; i++) {
                float relY = y - (cellHeight / 2 + i * cellHeight);
                if (Math.abs(relY) < disX) {
                    disX = (int) Math.abs(relY);
                    newXY[1] = i;
                }
            }
        } else {
            newXY[1] = 0;
            // Same search on x. With 192 px cells and x = 300 the centers are 96, 288 and 480, so
            // cell 1 opens.
            for (int i = 0; i < countX; i++) {
                float relX = x - (cellWidth / 2 + i * cellWidth);
                if (Math.abs(relX) < disX) {
                    disX = (int) (Math.abs(relX));
                    newXY[0] = i;
                }
            }
        }
        if (vertical) {
            setGridSizeWithoutInvalidate(getCountX(), countY);
        } else {
            setGridSizeWithoutInvalidate(countX, getCountY());
        }

        container.setCellDimensions(cellWidth, cellHeight, getCountX());
        // Children are walked by child index here. Each one at or after the chosen cell shifts up
        // by one, which leaves that cell empty.
        for (int cellIdx = 0; cellIdx < container.getChildCount(); cellIdx++) {
            final View child = container.getChildAt(cellIdx);
            if (!(child.getLayoutParams() instanceof LayoutParams)) {
                continue;
            }
            final ItemInfo info = (ItemInfo) child.getTag();

            final LayoutParams lp = (LayoutParams) child.getLayoutParams();

            final int x1 = lp.x;
            final int y1 = lp.y;
            final int cellX = lp.cellX;
            final int cellY = lp.cellY;
            if (vertical) {
                if (cellY >= newXY[1]) {
                    {
                        lp.cellY = cellY + 1;
                        info.cellY = info.cellY + 1;
                    }
                }
            } else {
                if (cellX >= newXY[0]) {

                    {
                        lp.cellX = cellX + 1;
                        info.cellX = info.cellX + 1;
                    }
                }
            }
            lp.tmpCellX = lp.cellX;
            lp.tmpCellY = lp.cellY;
            lp.isLockedToGrid = true;
            boolean reverse = lp.useTmpCoords;
            // useTmpCoords is cleared during setup so the real cell coordinates are used, then
            // restored afterwards.
            lp.useTmpCoords = false;
            if (vertical) {
                lp.setup(mCellWidth, cellHeight, getCountX(), container.invertLayoutHorizontally());

            } else {
                lp.setup(cellWidth, mCellHeight, getCountX(), container.invertLayoutHorizontally());

            }
            lp.useTmpCoords = reverse;
            lp.isLockedToGrid = false;
            final int newX = lp.x;
            final int newY = lp.y;
            lp.setX(x1);
            lp.setY(y1);
            final ValueAnimator animator = LauncherAnimUtils.ofFloat(0f, 1f);
            animator.setDuration(350);
            mReorderAnimators.put(lp, animator);
            animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
                @Override
                public void onAnimationUpdate(ValueAnimator valueAnimator) {
                    final float time = (Float) valueAnimator.getAnimatedValue();
                    lp.setX((int) (x1 * (1 - time) + newX * time));
                    lp.setY((int) (y1 * (1 - time) + newY * time));
                    child.requestLayout();
                }

            });
            animator.addListener(new AnimatorListenerAdapter() {
                boolean canceled = false;

                @Override
                public void onAnimationCancel(Animator animation) {
                    canceled = true;
                }

                @Override
                public void onAnimationEnd(Animator animation) {
                    if (!canceled) {
                        lp.isLockedToGrid = true;
                        child.requestLayout();
                    }
                    if (mReorderAnimators.containsKey(lp)) {
                        mReorderAnimators.remove(lp);
                    }

                }
            });
            animator.start();
            // Occupancy is marked after the animation starts, using the shifted cell.
            markCellsAsOccupiedForView(child);
        }
    }


}
