package launcher.note10.launcher.slidingmenu.lib;

import android.content.Context;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.widget.FrameLayout;

/**
 * The sliding menu: the menu (behind) view lies under the content (above) view, which slides to
 * the right to show it. A drag to the right that starts at the left edge, or showMenu, opens it;
 * a drag back, a tap on the content still in sight, or showContent closes it.
 */
public class SlidingMenu extends FrameLayout {

    public interface OnOpenedListener {
        void onOpened();
    }

    public interface OnClosedListener {
        void onClosed();
    }

    /** Share of the width that the menu takes when it is shown. */
    private static final float MENU_WIDTH = 0.85f;

    private View mMenu;
    private View mContent;
    private boolean mSlidingEnabled = true;
    private boolean mMenuShowing;
    private OnOpenedListener mOpenedListener;
    private OnClosedListener mClosedListener;

    private final int mTouchSlop;
    private final int mEdgeSize;
    private float mDownX;
    private float mDownY;
    private float mDownTranslation;
    private boolean mTracking;
    private boolean mDragging;

    public SlidingMenu(Context context) {
        super(context);
        mTouchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
        mEdgeSize = (int) (24 * getResources().getDisplayMetrics().density);
    }

    public void setMenu(View menu) {
        if (mMenu != null) {
            removeView(mMenu);
        }
        mMenu = menu;
        // Hidden while closed: the content over it may be see-through (the launcher's is).
        menu.setVisibility(mMenuShowing ? VISIBLE : INVISIBLE);
        addView(menu, 0, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
    }

    public View getMenu() {
        return mMenu;
    }

    public void setContent(View content) {
        if (mContent != null) {
            removeView(mContent);
        }
        mContent = content;
        addView(content, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
    }

    public View getContent() {
        return mContent;
    }

    /** Turns the drag that opens the menu on or off; a menu already shown stays until closed. */
    public void setSlidingEnabled(boolean enabled) {
        mSlidingEnabled = enabled;
    }

    public boolean isSlidingEnabled() {
        return mSlidingEnabled;
    }

    public boolean isMenuShowing() {
        return mMenuShowing;
    }

    public void setOnOpenedListener(OnOpenedListener listener) {
        mOpenedListener = listener;
    }

    public void setOnClosedListener(OnClosedListener listener) {
        mClosedListener = listener;
    }

    public void showMenu() {
        showMenu(true);
    }

    public void showMenu(boolean animate) {
        slideTo(getMenuWidth(), animate);
    }

    public void showContent() {
        showContent(true);
    }

    public void showContent(boolean animate) {
        slideTo(0, animate);
    }

    public void toggle() {
        if (mMenuShowing) {
            showContent();
        } else {
            showMenu();
        }
    }

    private int getMenuWidth() {
        return (int) (getWidth() * MENU_WIDTH);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        if (mMenu != null) {
            mMenu.getLayoutParams().width = (int) (MeasureSpec.getSize(widthMeasureSpec) * MENU_WIDTH);
        }
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        if (mMenuShowing && mContent != null) {
            mContent.setTranslationX(getMenuWidth());
        }
    }

    private void slideTo(float x, boolean animate) {
        if (mContent == null) {
            return;
        }
        mMenu.setVisibility(VISIBLE);
        mContent.animate().cancel();
        if (animate) {
            mContent.animate().translationX(x).setDuration(250).withEndAction(() -> settle(x > 0));
        } else {
            mContent.setTranslationX(x);
            settle(x > 0);
        }
    }

    /** The menu is open or closed now; the listeners hear of a change only. */
    private void settle(boolean open) {
        boolean changed = open != mMenuShowing;
        mMenuShowing = open;
        mMenu.setVisibility(open ? VISIBLE : INVISIBLE);
        if (changed && open && mOpenedListener != null) {
            mOpenedListener.onOpened();
        } else if (changed && !open && mClosedListener != null) {
            mClosedListener.onClosed();
        }
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        if (mContent == null) {
            return false;
        }
        float x = ev.getX();
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                mDownX = x;
                mDownY = ev.getY();
                mDownTranslation = mContent.getTranslationX();
                mDragging = false;
                // Closed: only a drag from the left edge; open: any touch on the content.
                mTracking = mMenuShowing ? x >= mDownTranslation : mSlidingEnabled && x <= mEdgeSize;
                // A tap on the content beside the open menu is taken here and closes it.
                return mMenuShowing && mTracking;
            case MotionEvent.ACTION_MOVE:
                if (mTracking && startsDrag(ev)) {
                    return true;
                }
                break;
            default:
                break;
        }
        return false;
    }

    private boolean startsDrag(MotionEvent ev) {
        float dx = ev.getX() - mDownX;
        float dy = ev.getY() - mDownY;
        if (Math.abs(dx) > mTouchSlop && Math.abs(dx) > Math.abs(dy)) {
            mDragging = true;
            mMenu.setVisibility(VISIBLE);
        }
        return mDragging;
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        if (!mTracking) {
            return false;
        }
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_MOVE:
                if (mDragging || startsDrag(ev)) {
                    float x = mDownTranslation + ev.getX() - mDownX;
                    mContent.setTranslationX(Math.max(0, Math.min(getMenuWidth(), x)));
                }
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                mTracking = false;
                // A drag ends open past half of the menu; a tap on the open menu's content closes it.
                if (mDragging && mContent.getTranslationX() > getMenuWidth() / 2f) {
                    showMenu();
                } else {
                    showContent();
                }
                return true;
            default:
                return true;
        }
    }
}
