package launcher.note10.launcher.allapps.horizontal;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import launcher.note10.launcher.PagedView;

/**
 * Pages whose items can be picked up. While an item is held the pages stay where they are; the
 * hold ends when the finger lifts.
 */
public abstract class PagedViewWithDraggableItems extends PagedView implements View.OnTouchListener {
    private boolean mIsDragging;

    public PagedViewWithDraggableItems(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /** Picks up the item's view; false when an item is held already. */
    public boolean beginDragging(View v) {
        boolean wasDragging = mIsDragging;
        mIsDragging = true;
        return !wasDragging;
    }

    @Override
    protected void determineScrollingStart(MotionEvent ev) {
        if (!mIsDragging) {
            super.determineScrollingStart(ev);
            determineDraggingStart(ev);
        }
    }

    private void endDragOnRelease(MotionEvent ev) {
        int action = ev.getActionMasked();
        if (action == MotionEvent.ACTION_UP || action == MotionEvent.ACTION_CANCEL) {
            mIsDragging = false;
        }
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        endDragOnRelease(ev);
        return super.onInterceptTouchEvent(ev);
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        endDragOnRelease(ev);
        return super.onTouchEvent(ev);
    }
}
