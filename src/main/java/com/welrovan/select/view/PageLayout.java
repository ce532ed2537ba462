/*
 * Measures each child to fit its cell, or smaller when its LayoutParams ask for less. It sizes
 * itself to the whole grid plus padding, then places each child centred in its cell. The grid is
 * centred horizontally in any spare width. The cell size and cell counts are public fields, and
 * they must be set before measuring or everything gets a size of zero.
 */
package com.welrovan.select.view;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

/**
 * One page of the app picker's grid: cellCountX cells across and cellCountY down, each
 * cellWidth x cellHeight; a child sits centred in the cell its LayoutParams name.
 */
public class PageLayout extends ViewGroup {
    public int cellWidth;
    public int cellHeight;
    public int cellCountX;
    public int cellCountY;

    public PageLayout(Context context) {
        super(context);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            LayoutParams lp = (LayoutParams) child.getLayoutParams();
            // MATCH_PARENT fills the cell; any other size is capped at the cell size with Math.min
            // and measured EXACTLY.
            child.measure(MeasureSpec.makeMeasureSpec(lp.width == LayoutParams.MATCH_PARENT ? cellWidth : Math.min(lp.width, cellWidth), MeasureSpec.EXACTLY),
                    MeasureSpec.makeMeasureSpec(lp.height == LayoutParams.MATCH_PARENT ? cellHeight : Math.min(lp.height, cellHeight), MeasureSpec.EXACTLY));
        }
        setMeasuredDimension(resolveSize(cellWidth * cellCountX + getPaddingLeft() + getPaddingRight(), widthMeasureSpec),
                resolveSize(cellHeight * cellCountY + getPaddingTop() + getPaddingBottom(), heightMeasureSpec));
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        // Example: width 1000 with no padding and 4 cells of 200 gives an offset of (1000 - 800) /
        // 2 = 100. When the grid is wider than the space, the offset stays at the left padding.
        int offsetX = getPaddingLeft() + Math.max(0, (r - l - getPaddingLeft() - getPaddingRight() - cellWidth * cellCountX) / 2);
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            LayoutParams lp = (LayoutParams) child.getLayoutParams();
            // Centres the child within its cell: a child 180 wide in a cell 200 wide gets 10 px on
            // each side.
            int left = offsetX + lp.cellX * cellWidth + (cellWidth - child.getMeasuredWidth()) / 2;
            int top = getPaddingTop() + lp.cellY * cellHeight + (cellHeight - child.getMeasuredHeight()) / 2;
            child.layout(left, top, left + child.getMeasuredWidth(), top + child.getMeasuredHeight());
        }
    }

    @Override
    protected boolean checkLayoutParams(ViewGroup.LayoutParams p) {
        // Children must carry PageLayout.LayoutParams, because onMeasure and onLayout cast to it
        // to read the cell.
        return p instanceof LayoutParams;
    }

    /** The cell of a child: column cellX, row cellY. */
    public static class LayoutParams extends MarginLayoutParams {
        public int cellX;
        public int cellY;

        public LayoutParams(int cellX, int cellY) {
            super(MATCH_PARENT, MATCH_PARENT);
            this.cellX = cellX;
            this.cellY = cellY;
        }
    }
}
