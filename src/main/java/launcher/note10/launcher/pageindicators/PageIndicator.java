package launcher.note10.launcher.pageindicators;

import android.content.Context;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffColorFilter;
import android.util.AttributeSet;
import android.widget.FrameLayout;

/** Shows how many pages a PagedView has and which one is on screen. */
public abstract class PageIndicator extends FrameLayout {

    public interface OnPageIndicatorClickListener {
        void onPageIndicatorClick(int page, boolean immediate);
    }

    protected int mNumPages;
    protected int mActivePage;
    protected int mActiveColor = 0xFFFFFFFF;
    protected int mInActiveColor = 0x80FFFFFF;
    protected OnPageIndicatorClickListener mClickListener;
    private CaretDrawable mCaretDrawable;

    public PageIndicator(Context context) {
        this(context, null);
    }

    public PageIndicator(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public PageIndicator(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        setWillNotDraw(false);
    }

    /** currentScroll of totalScroll tells how far the pages have moved. */
    public void setScroll(int currentScroll, int totalScroll) {
    }

    public void setActiveMarker(int activePage) {
        mActivePage = activePage;
        invalidate();
    }

    public void setMarkersCount(int numMarkers) {
        if (mNumPages != numMarkers) {
            mNumPages = numMarkers;
            onPageCountChanged();
        }
    }

    protected void onPageCountChanged() {
        invalidate();
    }

    public void setActiveColor(int color) {
        mActiveColor = color;
        invalidate();
    }

    public void setInActiveColor(int color) {
        mInActiveColor = color;
        invalidate();
    }

    /** The caret shown on the all-apps handle that some indicators hold. */
    public CaretDrawable getCaretDrawable() {
        return mCaretDrawable;
    }

    public void setCaretDrawable(CaretDrawable caretDrawable) {
        mCaretDrawable = caretDrawable;
    }

    /** Takes a new colour, as the desktop colour changes, and draws again with it. */
    public void setNewColorAndReflash(int color) {
        if (mCaretDrawable != null) {
            mCaretDrawable.setColorFilter(new PorterDuffColorFilter(color, PorterDuff.Mode.SRC_IN));
        }
        invalidate();
    }

    public void setPageIndicatorClickListener(OnPageIndicatorClickListener listener) {
        mClickListener = listener;
    }
}
