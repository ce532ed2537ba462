/*
 * Lays its child pages in a horizontal strip, each as wide as this view, and scrolls between them.
 * A drag moves the scroll position directly. On release, a fling or a drag past a third of the
 * width picks the next or previous page. snapToPage animates to that page with the Scroller, which
 * computeScroll drives. currentPage is set as soon as a snap starts, and onPageChanged then has
 * selectActivity fill that page and the next one and has the scrubber highlight the page's
 * letters.
 */
package com.welrovan.select.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.VelocityTracker;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.widget.Scroller;

import com.welrovan.select.activities.SelectAppsActivity;

import unnamed.IndexedValue;

/**
 * The app picker's pages side by side, one screen wide each; a swipe or snapToPage turns them.
 * On each page the picker fills the page and its neighbour (fillPage) and the scrubber marks the
 * letters of that page (pageChangeListener holds the scrubber and the page size).
 */
public class PagedView extends ViewGroup {
    public IndexedValue pageChangeListener;
    public SelectAppsActivity selectActivity;
    /** Id of a page indicator view beside the pages; -1 for none. */
    public int indicatorId = -1;
    public View pageIndicator;
    public int currentPage;
    private final Scroller scroller;
    private final int touchSlop;
    private VelocityTracker velocityTracker;
    private float downX;
    private float lastX;
    private boolean dragging;

    public PagedView(Context context, AttributeSet attrs) {
        super(context, attrs);
        scroller = new Scroller(context);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int width = MeasureSpec.getSize(widthMeasureSpec);
        int height = MeasureSpec.getSize(heightMeasureSpec);
        int pageWidth = width - getPaddingLeft() - getPaddingRight();
        for (int i = 0; i < getChildCount(); i++) {
            // Each page gets the width inside the padding and at most the full height.
            getChildAt(i).measure(MeasureSpec.makeMeasureSpec(pageWidth, MeasureSpec.EXACTLY),
                    MeasureSpec.makeMeasureSpec(height, MeasureSpec.AT_MOST));
        }
        setMeasuredDimension(width, height);
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        int width = r - l;
        for (int i = 0; i < getChildCount(); i++) {
            View page = getChildAt(i);
            // Pages are spaced by the full width, not the padded width: with a width of 1080 and
            // left padding of 20, page 2 starts at 2180.
            int left = i * width + getPaddingLeft();
            page.layout(left, 0, left + page.getMeasuredWidth(), page.getMeasuredHeight());
        }
        // The scroll is re-aligned to currentPage only on a real size change while no snap is
        // animating, so a resize keeps the shown page and a running snap is not cut short.
        if (!changed || !scroller.isFinished()) {
            return;
        }
        scrollTo(currentPage * width, 0);
    }

    /**
     * Turns to page (clamped to the pages there are) over duration ms; with notifyChange the
     * page's apps and letters follow (onPageChanged).
     */
    public void snapToPage(int page, int duration, boolean notifyChange) {
        // Example: with 3 pages a request for page 5 becomes 2 and -1 becomes 0; with no pages,
        // min gives -1 and max then gives 0.
        page = Math.max(0, Math.min(page, getChildCount() - 1));
        int target = page * getWidth();
        scroller.forceFinished(true);
        if (duration <= 0) {
            scrollTo(target, 0);
        } else {
            scroller.startScroll(getScrollX(), 0, target - getScrollX(), 0, duration);
            postInvalidateOnAnimation();
        }
        currentPage = page;
        if (notifyChange) {
            onPageChanged(page);
        }
    }

    /** The picker fills the page shown and the next one; the scrubber marks the page's letters. */
    public void onPageChanged(int page) {
        if (selectActivity != null) {
            selectActivity.fillPage(page);
            // The next page is filled ahead so it is ready when it is swiped in.
            selectActivity.fillPage(page + 1);
        }
        if (pageChangeListener != null) {
            ((BaseRecyclerViewScrubber) pageChangeListener.value).highlightPage(page, pageChangeListener.index);
        }
    }

    @Override
    public void computeScroll() {
        if (scroller.computeScrollOffset()) {
            scrollTo(scroller.getCurrX(), 0);
            postInvalidateOnAnimation();
        }
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        if (ev.getActionMasked() == MotionEvent.ACTION_DOWN) {
            downX = lastX = ev.getX();
            dragging = false;
        } else if (ev.getActionMasked() == MotionEvent.ACTION_MOVE && Math.abs(ev.getX() - downX) > touchSlop) {
            dragging = true;
        }
        return dragging;
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        if (velocityTracker == null) {
            velocityTracker = VelocityTracker.obtain();
        }
        velocityTracker.addMovement(ev);
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                scroller.forceFinished(true);
                downX = lastX = ev.getX();
                return true;
            case MotionEvent.ACTION_MOVE:
                // Scrolls by the finger's movement since the previous event. The scroll is not
                // clamped here, so a drag can move past the first or last page until release.
                scrollBy((int) (lastX - ev.getX()), 0);
                lastX = ev.getX();
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                velocityTracker.computeCurrentVelocity(1000);
                float velocity = velocityTracker.getXVelocity();
                velocityTracker.recycle();
                velocityTracker = null;
                int page = currentPage;
                // Velocity is in px/s. Above 500 the fling's direction decides; otherwise the drag
                // must exceed a third of the width, and the finger must end on the matching side
                // of where it went down. Example: width 900, slow drag from 800 to 450 is -350,
                // past -300, so the next page.
                boolean fling = Math.abs(velocity) > 500;
                if ((fling ? velocity < 0 : ev.getX() - downX < -getWidth() / 3f) && ev.getX() < downX) {
                    page++;
                } else if ((fling ? velocity > 0 : ev.getX() - downX > getWidth() / 3f) && ev.getX() > downX) {
                    page--;
                }
                dragging = false;
                // snapToPage clamps the page, so a swipe past the last page springs back to it.
                snapToPage(page, 300, true);
                return true;
            default:
                return true;
        }
    }
}
