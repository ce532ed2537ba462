/*
 * Draws a row of equal-width tab titles with a 3 dp bar under the selected one, and slides that
 * bar in step with a ViewPager's scroll. addTab inserts titles and setCurrentTab marks the
 * selection and moves the bar. onLayout places the bar again once the tabs have real positions,
 * and dispatchDraw paints it over the children. The pager callbacks do nothing unless the public
 * attached flag is true.
 */
package com.welrovan.theme.store;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.viewpager.widget.ViewPager;

import launcher.note10.launcher.R;

/**
 * The tab strip above a store pager: one title per page and a bar under the current one. Once
 * attached to the pager it follows swipes; a tab's own listener switches the page.
 */
public class ThemeTab extends LinearLayout implements ViewPager.OnPageChangeListener {
    /**
     * While false, onPageScrolled and onPageSelected return at once, so the strip ignores the
     * pager.
     */
    public boolean attached;
    public int currentIndex;
    private final Paint indicatorPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    /**
     * Left edge and width of the bar in this view's pixels; moveIndicator and onPageScrolled write
     * them and dispatchDraw reads them.
     */
    private float indicatorLeft;
    private float indicatorWidth;

    public ThemeTab(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        setWillNotDraw(false);
        indicatorPaint.setColor(ContextCompat.getColor(context, R.color.theme_tab_indicator));
    }

    /** Adds the title of page index; a tap on it runs listener. */
    public final void addTab(int index, String title, View.OnClickListener listener) {
        TextView tab = new TextView(getContext());
        tab.setText(title);
        tab.setGravity(Gravity.CENTER);
        tab.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
        tab.setTextColor(ContextCompat.getColorStateList(getContext(), R.color.theme_tab_text));
        tab.setOnClickListener(listener);
        // Clamping the index to the child count makes an index past the end append instead of
        // throwing. Width 0 with weight 1 gives every tab an equal share of the row.
        addView(tab, Math.min(index, getChildCount()), new LayoutParams(0, LayoutParams.MATCH_PARENT, 1f));
        // The selected state picks the colour from the theme_tab_text colour state list.
        tab.setSelected(index == currentIndex);
    }

    public final void setCurrentTab(int index) {
        currentIndex = index;
        for (int i = 0; i < getChildCount(); i++) {
            getChildAt(i).setSelected(i == index);
        }
        // getChildAt returns null for an index out of range, so the bar then stays put. Before the
        // first layout the tab's left and width are still 0, which onLayout corrects.
        moveIndicator(getChildAt(index));
    }

    /** Puts the bar under child (a tab), or leaves it where it is when there is none. */
    public final void moveIndicator(View child) {
        if (child == null) {
            return;
        }
        indicatorLeft = child.getLeft();
        indicatorWidth = child.getWidth();
        invalidate();
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        super.onLayout(changed, l, t, r, b);
        // Tabs have positions only after layout, so the bar is placed again here on every layout
        // pass.
        moveIndicator(getChildAt(currentIndex));
    }

    @Override
    protected void dispatchDraw(Canvas canvas) {
        super.dispatchDraw(canvas);
        // 3 dp in pixels: a density of 2.0 gives a 6 px bar along the bottom edge.
        float height = getResources().getDisplayMetrics().density * 3;
        canvas.drawRect(indicatorLeft, getHeight() - height, indicatorLeft + indicatorWidth, getHeight(), indicatorPaint);
    }

    @Override
    public final void onPageScrolled(int position, float offset, int offsetPixels) {
        View tab = getChildAt(position);
        if (!attached || tab == null) {
            return;
        }
        View next = getChildAt(position + 1);
        indicatorWidth = tab.getWidth();
        // Interpolates between the current and next tab: with the tab at 0, the next at 200 and
        // offset 0.25, left is 50. On the last tab next is null, so the bar stays on it. The width
        // stays the current tab's width throughout the swipe.
        indicatorLeft = tab.getLeft() + (next == null ? 0 : (next.getLeft() - tab.getLeft()) * offset);
        invalidate();
    }

    @Override
    public final void onPageSelected(int position) {
        if (attached) {
            // Snaps the bar to the exact tab, which ends any in-between position left by
            // scrolling.
            setCurrentTab(position);
        }
    }

    @Override
    public final void onPageScrollStateChanged(int state) {
    }
}
