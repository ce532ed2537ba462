/*
 * Lays its children out as equal-width pages in a row and scrolls between them. onMeasure gives
 * every child the padded size, onLayout places page i at i times (viewport width plus page
 * spacing), and getScrollForPage turns a page index back into that scroll offset. Touch handling
 * follows the finger once a horizontal drag passes the slop, then on release picks a page from
 * fling velocity or distance and hands it to snapToPage. The Scroller animates the snap through
 * computeScroll, which commits mCurrentPage only when the animation ends and then updates the
 * indicator and fills nearby pages from one dirty flag per page.
 */
package launcher.note10.launcher;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.VelocityTracker;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.widget.Scroller;

import java.util.ArrayList;

import launcher.note10.launcher.pageindicators.PageIndicator;

/**
 * Shows its children as pages side by side, one screen wide each, and moves between them with a
 * horizontal swipe. A subclass may fill pages lazily: syncPages makes the pages and
 * syncPageItems fills one page, for the pages near the current one.
 */
public abstract class PagedView extends ViewGroup implements ViewGroup.OnHierarchyChangeListener {
    /**
     * Marks in mNextPage that no snap is running; getVisiblePages also uses -1 for an empty range.
     */
    public static final int INVALID_PAGE = -1;
    private static final int PAGE_SNAP_ANIMATION_DURATION = 550;
    /**
     * Fling threshold in dp per second; onTouchEvent multiplies it by mDensity, so at density 3 a
     * release must exceed 750 px/s to count as a fling.
     */
    private static final int MIN_FLING_VELOCITY = 250;
    /**
     * REST leaves the gesture to the children; SCROLLING means this view owns the gesture and
     * moves the scroll.
     */
    private static final int TOUCH_STATE_REST = 0;
    private static final int TOUCH_STATE_SCROLLING = 1;

    protected int mCurrentPage;
    /**
     * Target of a running snap, INVALID_PAGE otherwise; computeScroll copies it into mCurrentPage
     * when the Scroller finishes.
     */
    protected int mNextPage = INVALID_PAGE;
    /**
     * Scroll offset of the last page, recomputed in onLayout; a drag may go a third of the
     * viewport past 0 or past this value.
     */
    protected int mMaxScrollX;
    protected boolean mIsRtl;
    protected final int[] mTempVisiblePagesRange = new int[2];
    /**
     * Must be true for loadAssociatedPages and invalidatePageData to do anything.
     */
    protected boolean mContentIsRefreshable;
    public PageIndicator mPageIndicator;

    /**
     * One flag per page, true while the page still needs syncPageItems; sized to the page count by
     * invalidatePageData, so before that call loadAssociatedPages fills nothing.
     */
    private final ArrayList<Boolean> mDirtyPageContent = new ArrayList<>();
    private boolean mIsDataReady;
    /**
     * Lets a swipe past the last page wrap to the first and back, when there are at least two
     * pages.
     */
    private boolean mEnableLooper;
    private final Scroller mScroller;
    private final float mDensity;
    private final int mTouchSlop;
    private final int mMaximumVelocity;
    private VelocityTracker mVelocityTracker;
    private int mTouchState = TOUCH_STATE_REST;
    /**
     * Where the gesture began, for the total swipe distance on release; mLastMotionX is the base
     * for each move's delta.
     */
    private float mDownMotionX;
    private float mLastMotionX;
    private float mLastMotionY;
    private int mPageSpacing;

    public PagedView(Context context) {
        this(context, null);
    }

    public PagedView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public PagedView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        mScroller = new Scroller(context);
        mDensity = getResources().getDisplayMetrics().density;
        ViewConfiguration configuration = ViewConfiguration.get(context);
        mTouchSlop = configuration.getScaledPagingTouchSlop();
        mMaximumVelocity = configuration.getScaledMaximumFlingVelocity();
        mIsRtl = Utilities.isRtl(getResources());
        // Listens to its own child changes so the indicator's marker count follows pages added or
        // removed.
        setOnHierarchyChangeListener(this);
        // init runs inside this constructor, before a subclass's field initializers and
        // constructor body, so it must not rely on them.
        init();
    }

    /** Called once from the constructor; subclasses set themselves up here. */
    public void init() {
    }

    public View getPageAt(int index) {
        return getChildAt(index);
    }

    public int indexToPage(int index) {
        return index;
    }

    public int getPageCount() {
        return getChildCount();
    }

    public int getCurrentPage() {
        return mCurrentPage;
    }

    /** The page a running snap goes to, or the current page. */
    public int getNextPage() {
        return mNextPage != INVALID_PAGE ? mNextPage : mCurrentPage;
    }

    public int getViewportWidth() {
        return getMeasuredWidth();
    }

    public float getDensity() {
        return mDensity;
    }

    /** The gap between two pages. */
    public void setPageSpacing(int pageSpacing) {
        mPageSpacing = pageSpacing;
        requestLayout();
    }

    public void setEnableLooper(boolean enable) {
        mEnableLooper = enable;
    }

    /**
     * Left edge minus left padding, so page 0 maps to scroll 0; with a 1080 px viewport and 20 px
     * spacing, page 2 maps to 2200. A missing page gives 0.
     */
    protected int getScrollForPage(int index) {
        View page = getPageAt(index);
        return page == null ? 0 : page.getLeft() - getPaddingLeft();
    }

    /**
     * Clamps to 0..count-1; with 5 pages, -2 becomes 0 and 7 becomes 4. With no pages it returns
     * 0, which is why callers check the count first.
     */
    private int validatePage(int page) {
        return Math.max(0, Math.min(page, getPageCount() - 1));
    }

    /** Moves to the page at once, without an animation. */
    public void setCurrentPage(int currentPage) {
        // Stopping the Scroller keeps it from driving scrollTo; clearing mNextPage below keeps
        // computeScroll from later committing the old target.
        if (!mScroller.isFinished()) {
            mScroller.abortAnimation();
        }
        if (getPageCount() == 0) {
            return;
        }
        mCurrentPage = validatePage(currentPage);
        mNextPage = INVALID_PAGE;
        scrollTo(getScrollForPage(mCurrentPage), 0);
        notifyPageSwitchListener();
        invalidate();
    }

    public void snapToPage(int whichPage) {
        snapToPage(whichPage, PAGE_SNAP_ANIMATION_DURATION);
    }

    /**
     * The animation starts from the present scroll, wherever a drag left it, and takes the same
     * duration for any distance; mCurrentPage changes only when computeScroll sees the Scroller
     * finish.
     */
    public void snapToPage(int whichPage, int duration) {
        if (getPageCount() == 0) {
            return;
        }
        whichPage = validatePage(whichPage);
        mNextPage = whichPage;
        int delta = getScrollForPage(whichPage) - getScrollX();
        if (!mScroller.isFinished()) {
            mScroller.abortAnimation();
        }
        mScroller.startScroll(getScrollX(), 0, delta, 0, duration);
        invalidate();
    }

    @Override
    public void computeScroll() {
        // While the Scroller runs, each frame scrolls and asks for the next frame; the first call
        // after it ends commits the snap target.
        if (mScroller.computeScrollOffset()) {
            scrollTo(mScroller.getCurrX(), 0);
            postInvalidateOnAnimation();
        } else if (mNextPage != INVALID_PAGE) {
            mCurrentPage = validatePage(mNextPage);
            mNextPage = INVALID_PAGE;
            notifyPageSwitchListener();
        }
    }

    /** Called when the current page changes. */
    protected void notifyPageSwitchListener() {
        // getNextPage gives the new page here because both callers clear mNextPage first; then the
        // new page's neighbours get filled.
        if (mPageIndicator != null) {
            mPageIndicator.setActiveMarker(getNextPage());
        }
        loadAssociatedPages(mCurrentPage, false);
    }

    @Override
    protected void onScrollChanged(int l, int t, int oldl, int oldt) {
        super.onScrollChanged(l, t, oldl, oldt);
        // Passes the scroll position of the viewport's middle, to be compared with
        // getScrollForPage(page) plus half the width.
        screenScrolled(l + getViewportWidth() / 2);
    }

    /** Called as the pages move; screenCenter is the scroll position of the screen's middle. */
    public void screenScrolled(int screenCenter) {
    }

    /**
     * How far the page is from the middle of the screen, from -1 (one page to the left) over 0
     * (centred) to 1 (one page to the right).
     */
    public float getScrollProgress(int screenCenter, View v, int page) {
        // Example with a 1080 px viewport, 20 px spacing and page width 1080: at scroll 0 the
        // centre is 540, page 1's centre is 1100 + 540 = 1640, delta -1100, progress -1.02 clamped
        // to -1. A zero-width page gives 0 instead of dividing by zero.
        int halfScreenSize = getViewportWidth() / 2;
        int delta = screenCenter - (getScrollForPage(page) + halfScreenSize);
        int totalDistance = v.getMeasuredWidth();
        if (totalDistance == 0) {
            return 0;
        }
        float scrollProgress = delta / (totalDistance * 1.0f);
        return Math.max(Math.min(scrollProgress, 1.0f), -1.0f);
    }

    public float getScrollProgress(int screenCenter, int page, View v) {
        // Same value with the arguments in the other order.
        return getScrollProgress(screenCenter, v, page);
    }

    /** The first and last page that show on the screen now. */
    public void getVisiblePages(int[] range) {
        // A page counts when it overlaps [scrollX, scrollX + viewport width) by at least one
        // pixel. When nothing overlaps, for example before layout when every page has zero bounds,
        // the range falls back to the clamped current page; with no pages both ends stay -1.
        int count = getPageCount();
        range[0] = -1;
        range[1] = -1;
        int left = getScrollX();
        int right = left + getViewportWidth();
        for (int i = 0; i < count; i++) {
            View page = getPageAt(i);
            if (page.getRight() > left && page.getLeft() < right) {
                if (range[0] < 0) {
                    range[0] = i;
                }
                range[1] = i;
            }
        }
        if (range[0] < 0 && count > 0) {
            range[0] = range[1] = validatePage(mCurrentPage);
        }
    }

    public boolean isDataReady() {
        return mIsDataReady;
    }

    public void setDataIsReady() {
        mIsDataReady = true;
    }

    public int getAssociatedLowerPageBound(int page) {
        // One page either side, clamped to the ends; loadAssociatedPages fills this range.
        return Math.max(0, page - 1);
    }

    public int getAssociatedUpperPageBound(int page) {
        return Math.min(page + 1, getPageCount() - 1);
    }

    /** Makes the pages; for a lazily filled view. */
    public void syncPages() {
    }

    /** Fills one page; for a lazily filled view. */
    public void syncPageItems(int page, boolean immediate) {
    }

    /** Fills the pages around the given one that are not filled yet. */
    public void loadAssociatedPages(int page, boolean immediateAndOnly) {
        // Nothing happens without refreshable content or for a page past the last one.
        if (!mContentIsRefreshable) {
            return;
        }
        int count = getPageCount();
        if (page >= count) {
            return;
        }
        int lowerPageBound = getAssociatedLowerPageBound(page);
        int upperPageBound = getAssociatedUpperPageBound(page);
        // The loop also stops at the dirty list's size. With immediateAndOnly only the given page
        // is filled, with immediate true; otherwise for page 3 of 6 the dirty ones of pages 2, 3
        // and 4 are filled.
        for (int i = 0; i < count && i < mDirtyPageContent.size(); i++) {
            if ((i == page || (!immediateAndOnly && lowerPageBound <= i && i <= upperPageBound))
                    && mDirtyPageContent.get(i)) {
                syncPageItems(i, i == page && immediateAndOnly);
                // Clearing the flag keeps a page from being filled twice until the next
                // invalidatePageData.
                mDirtyPageContent.set(i, false);
            }
        }
    }

    /** Makes all pages again from the data and fills the ones near the current page. */
    public void invalidatePageData() {
        // Ignored before setDataIsReady, so the first call after the data arrives builds the
        // pages.
        if (!mIsDataReady || !mContentIsRefreshable) {
            return;
        }
        // A snap is stopped because the pages it aimed at are rebuilt.
        if (!mScroller.isFinished()) {
            mScroller.abortAnimation();
        }
        syncPages();
        // The new pages must be measured before the scroll range and positions are known.
        measure(MeasureSpec.makeMeasureSpec(getMeasuredWidth(), MeasureSpec.EXACTLY),
                MeasureSpec.makeMeasureSpec(getMeasuredHeight(), MeasureSpec.EXACTLY));
        // Laying out at the present bounds places the new pages, so getScrollForPage and
        // mMaxScrollX are right for setCurrentPage below.
        layout(getLeft(), getTop(), getRight(), getBottom());
        // Every page starts dirty; setCurrentPage then scrolls to the clamped old page and fills
        // it and its neighbours.
        mDirtyPageContent.clear();
        for (int i = 0; i < getPageCount(); i++) {
            mDirtyPageContent.add(true);
        }
        setCurrentPage(mCurrentPage);
        loadAssociatedPages(mCurrentPage, false);
        requestLayout();
    }

    /** Connects the page indicator, which lives beside this view, once the views are inflated. */
    public void initParentViews(View parent) {
        if (mPageIndicator != null) {
            mPageIndicator.setMarkersCount(getPageCount());
            mPageIndicator.setActiveMarker(getNextPage());
        }
    }

    /** Called with how far a swipe went past the first or last page. */
    public void overScroll(float amount) {
    }

    public String getCurrentPageDescription() {
        // Pages are counted from one for the user, so index 0 of 3 pages reads with 1 and 3.
        return getContext().getString(R.string.default_scroll_format, getNextPage() + 1, getPageCount());
    }

    @Override
    public void onChildViewAdded(View parent, View child) {
        if (mPageIndicator != null) {
            mPageIndicator.setMarkersCount(getPageCount());
        }
        invalidate();
    }

    @Override
    public void onChildViewRemoved(View parent, View child) {
        if (mPageIndicator != null) {
            mPageIndicator.setMarkersCount(getPageCount());
        }
        invalidate();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int width = MeasureSpec.getSize(widthMeasureSpec);
        int height = MeasureSpec.getSize(heightMeasureSpec);
        // Every child gets the exact padded size, whatever its own params ask, so all pages are
        // equally wide.
        int childWidthSpec = MeasureSpec.makeMeasureSpec(width - getPaddingLeft() - getPaddingRight(),
                MeasureSpec.EXACTLY);
        int childHeightSpec = MeasureSpec.makeMeasureSpec(height - getPaddingTop() - getPaddingBottom(),
                MeasureSpec.EXACTLY);
        for (int i = 0; i < getChildCount(); i++) {
            getChildAt(i).measure(childWidthSpec, childHeightSpec);
        }
        setMeasuredDimension(width, height);
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        int count = getPageCount();
        int childLeft = getPaddingLeft();
        int pageWidth = getViewportWidth();
        // Pages advance by the full viewport width plus spacing while each child is only the
        // padded width, so padding adds to the gap between page contents.
        for (int i = 0; i < count; i++) {
            View child = getPageAt(i);
            child.layout(childLeft, getPaddingTop(), childLeft + child.getMeasuredWidth(),
                    getPaddingTop() + child.getMeasuredHeight());
            childLeft += pageWidth + mPageSpacing;
        }
        mMaxScrollX = count > 0 ? getScrollForPage(count - 1) : 0;
        // Only when no snap runs does a relayout re-pin the scroll to the current page, e.g. after
        // a size change; during a snap the Scroller keeps control.
        if (mScroller.isFinished() && count > 0) {
            scrollTo(getScrollForPage(validatePage(mCurrentPage)), 0);
        }
    }

    /** Decides from a move whether the user started to drag an item; pages with draggable items do. */
    public void determineDraggingStart(MotionEvent ev) {
    }

    /** Decides from a move whether the user started to swipe between pages. */
    protected void determineScrollingStart(MotionEvent ev) {
        // A swipe starts only once the move has gone farther than the paging slop sideways and
        // more sideways than vertically; a mostly vertical move stays with the children. The
        // parent is then told not to intercept, so it cannot take the gesture mid-swipe.
        float xDiff = Math.abs(ev.getX() - mLastMotionX);
        float yDiff = Math.abs(ev.getY() - mLastMotionY);
        if (xDiff > mTouchSlop && xDiff > yDiff) {
            mTouchState = TOUCH_STATE_SCROLLING;
            mLastMotionX = ev.getX();
            requestDisallowInterceptTouchEvent(true);
        }
    }

    /**
     * One tracker serves the whole gesture; created on the first event and released on up or
     * cancel.
     */
    private void acquireVelocityTracker(MotionEvent ev) {
        if (mVelocityTracker == null) {
            mVelocityTracker = VelocityTracker.obtain();
        }
        mVelocityTracker.addMovement(ev);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        acquireVelocityTracker(ev);
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                mDownMotionX = mLastMotionX = ev.getX();
                mLastMotionY = ev.getY();
                // A touch during a snap is taken at once, so the user can catch a moving page.
                mTouchState = mScroller.isFinished() ? TOUCH_STATE_REST : TOUCH_STATE_SCROLLING;
                break;
            case MotionEvent.ACTION_MOVE:
                if (mTouchState == TOUCH_STATE_REST) {
                    determineScrollingStart(ev);
                }
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                mTouchState = TOUCH_STATE_REST;
                releaseVelocityTracker();
                break;
            default:
                break;
        }
        // Returning true takes the gesture from the children and sends the following events to
        // onTouchEvent.
        return mTouchState != TOUCH_STATE_REST;
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        // With no pages the touch goes to the default View handling.
        if (getPageCount() == 0) {
            return super.onTouchEvent(ev);
        }
        acquireVelocityTracker(ev);
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                if (!mScroller.isFinished()) {
                    mScroller.abortAnimation();
                }
                mDownMotionX = mLastMotionX = ev.getX();
                mLastMotionY = ev.getY();
                break;
            case MotionEvent.ACTION_MOVE:
                if (mTouchState == TOUCH_STATE_SCROLLING) {
                    // deltaX is positive for a finger moving left, which scrolls toward later
                    // pages.
                    float deltaX = mLastMotionX - ev.getX();
                    mLastMotionX = ev.getX();
                    int newScroll = (int) (getScrollX() + deltaX);
                    // The amount past the end is negative before page 0 and positive after the
                    // last page, e.g. -50 or +50.
                    if (newScroll < 0 || newScroll > mMaxScrollX) {
                        overScroll(newScroll < 0 ? newScroll : newScroll - mMaxScrollX);
                    }
                    // The scroll may run at most a third of the viewport past either end; with
                    // 1080 px it stays within -360 and mMaxScrollX + 360.
                    scrollTo(Math.max(-getViewportWidth() / 3,
                            Math.min(newScroll, mMaxScrollX + getViewportWidth() / 3)), 0);
                } else {
                    determineScrollingStart(ev);
                }
                break;
            case MotionEvent.ACTION_UP:
                if (mTouchState == TOUCH_STATE_SCROLLING) {
                    // Pixels per second, capped at the system maximum.
                    mVelocityTracker.computeCurrentVelocity(1000, mMaximumVelocity);
                    float velocity = mVelocityTracker.getXVelocity();
                    float totalMotion = ev.getX() - mDownMotionX;
                    int page = mCurrentPage;
                    // A fast release decides by velocity direction, a slow one by whether the
                    // finger moved over 40% of the viewport (432 px of 1080); both also need the
                    // total motion to point the same way, so a fling back against the drag stays
                    // on the page.
                    boolean fling = Math.abs(velocity) > MIN_FLING_VELOCITY * mDensity;
                    boolean farEnough = Math.abs(totalMotion) > getViewportWidth() * 0.4f;
                    if ((fling ? velocity < 0 : farEnough) && totalMotion < 0) {
                        page++;
                    } else if ((fling ? velocity > 0 : farEnough) && totalMotion > 0) {
                        page--;
                    }
                    // With the looper on, stepping past either end wraps; otherwise snapToPage
                    // clamps the index and the view settles on the end page.
                    if (mEnableLooper && getPageCount() > 1) {
                        if (page >= getPageCount()) {
                            page = 0;
                        } else if (page < 0) {
                            page = getPageCount() - 1;
                        }
                    }
                    snapToPage(page);
                }
                mTouchState = TOUCH_STATE_REST;
                releaseVelocityTracker();
                break;
            case MotionEvent.ACTION_CANCEL:
                if (mTouchState == TOUCH_STATE_SCROLLING) {
                    // A cancelled swipe returns to the page it started from.
                    snapToPage(mCurrentPage);
                }
                mTouchState = TOUCH_STATE_REST;
                releaseVelocityTracker();
                break;
            default:
                break;
        }
        // Consuming every event keeps the rest of the gesture coming here.
        return true;
    }

    private void releaseVelocityTracker() {
        if (mVelocityTracker != null) {
            mVelocityTracker.recycle();
            mVelocityTracker = null;
        }
    }

    @Override
    protected ViewGroup.LayoutParams generateDefaultLayoutParams() {
        // Pages added without params fill the view.
        return new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
    }

    public static class LayoutParams extends ViewGroup.LayoutParams {
        public LayoutParams(int width, int height) {
            super(width, height);
        }
    }
}
