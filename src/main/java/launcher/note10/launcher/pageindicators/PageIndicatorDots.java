/*
 * Draws one dot per page in a centred row, with the active page's dot in the active colour.
 * setScroll derives the active page from a scroll fraction, and a tap is mapped to a dot slot and
 * passed to the click listener. Measuring and drawing share one layout: each page has a slot
 * mDotGap wide, and firstSlotLeft centres the row.
 */
package launcher.note10.launcher.pageindicators;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;

/** One dot per page, the current page's dot in the active colour; a tapped dot opens its page. */
public class PageIndicatorDots extends PageIndicator {
    private final Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final float mDotRadius;
    private final float mDotGap;

    public PageIndicatorDots(Context context, AttributeSet attrs) {
        super(context, attrs);
        float density = getResources().getDisplayMetrics().density;
        mDotRadius = 3 * density;
        mDotGap = 12 * density;
    }

    @Override
    public void setScroll(int currentScroll, int totalScroll) {
        // With one page or fewer, or no scroll range, no page can be derived; this also avoids
        // dividing by zero.
        if (mNumPages <= 1 || totalScroll <= 0) {
            return;
        }
        // The page nearest to the scroll position counts as the active one.
        int page = Math.round(currentScroll * (mNumPages - 1) / (float) totalScroll);
        // Clamping keeps overscroll in range. For example, 5 pages with totalScroll 1000 and
        // currentScroll 600 give round(2.4) = 2, and -50 gives 0.
        page = Math.max(0, Math.min(page, mNumPages - 1));
        // Only a change of page calls setActiveMarker and redraws.
        if (page != mActivePage) {
            setActiveMarker(page);
        }
    }

    @Override
    protected void onPageCountChanged() {
        // The width depends on the number of pages, so a new count needs a new layout as well as a
        // redraw.
        requestLayout();
        invalidate();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // One slot per page across, plus padding, and one slot high; resolveSize fits this to the
        // parent's limits.
        int width = (int) (mNumPages * mDotGap) + getPaddingLeft() + getPaddingRight();
        int height = (int) (mDotGap + getPaddingTop() + getPaddingBottom());
        setMeasuredDimension(resolveSize(width, widthMeasureSpec), resolveSize(height, heightMeasureSpec));
    }

    /** The left edge of the first dot's slot, so that the row of dots is centred. */
    private float firstSlotLeft() {
        // For example, a 200-pixel view with 5 slots of 12 pixels gives (200 - 60) / 2 = 70.
        return (getWidth() - mNumPages * mDotGap) / 2;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float left = firstSlotLeft();
        float cy = getHeight() / 2f;
        for (int i = 0; i < mNumPages; i++) {
            mPaint.setColor(i == mActivePage ? mActiveColor : mInActiveColor);
            // Each dot sits in the middle of its slot, at half a gap past the slot's left edge.
            canvas.drawCircle(left + (i + 0.5f) * mDotGap, cy, mDotRadius, mPaint);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        if (ev.getActionMasked() == MotionEvent.ACTION_UP && mClickListener != null && mNumPages > 0) {
            // With the row starting at 70 and 12-pixel slots, a tap at x = 95 gives floor(25 / 12)
            // = 2. floor makes taps left of the row negative, so they are ignored.
            int page = (int) Math.floor((ev.getX() - firstSlotLeft()) / mDotGap);
            if (page >= 0 && page < mNumPages) {
                mClickListener.onPageIndicatorClick(page, false);
            }
        }
        // Taking every event lets the view get ACTION_UP after the touch-down.
        return true;
    }
}
