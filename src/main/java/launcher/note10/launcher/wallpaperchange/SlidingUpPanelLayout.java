package launcher.note10.launcher.wallpaperchange;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.FrameLayout;

import launcher.note10.launcher.wallpaperchange.fragment.WallpaperChangeFragment;

/**
 * The wallpaper panel's layout: its first child is the main content, its second a panel at the
 * bottom that shows only its top panelHeight while collapsed and all of itself once expanded. A
 * tap on the panel opens or closes it (while touch is enabled) and tells the fragment.
 */
public class SlidingUpPanelLayout extends FrameLayout {
    private WallpaperChangeFragment mPanelSlideListener;
    private int mPanelHeight;
    private boolean mTouchEnabled = true;
    private boolean mExpanded;

    public SlidingUpPanelLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setPanelSlideListener(WallpaperChangeFragment listener) {
        mPanelSlideListener = listener;
    }

    public void setPanelHeight(int panelHeight) {
        mPanelHeight = panelHeight;
        requestLayout();
    }

    /** The panel no longer opens or closes by touch. */
    public void setTouchEnabled() {
        mTouchEnabled = false;
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        View panel = getChildAt(1);
        if (panel != null) {
            panel.setTranslationY(mExpanded ? 0 : Math.max(0, panel.getHeight() - mPanelHeight));
        }
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        View panel = getChildAt(1);
        if (!mTouchEnabled || panel == null || ev.getAction() != MotionEvent.ACTION_UP
                || ev.getY() < panel.getTop() + panel.getTranslationY()) {
            return false;
        }
        mExpanded = !mExpanded;
        requestLayout();
        if (mPanelSlideListener != null) {
            if (mExpanded) {
                mPanelSlideListener.onPanelExpanded();
            } else {
                mPanelSlideListener.onPanelCollapsed();
            }
        }
        return true;
    }
}
