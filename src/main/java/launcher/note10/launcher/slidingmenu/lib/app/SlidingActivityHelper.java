package launcher.note10.launcher.slidingmenu.lib.app;

import android.app.Activity;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;

import launcher.note10.launcher.slidingmenu.lib.SlidingMenu;

/**
 * Does the sliding menu's part of an activity: it holds the menu (behind) view, and once the
 * activity is created it puts the registered content (above) view into a SlidingMenu in the
 * content's place. Back closes a shown menu; the menu's state is kept across recreation.
 */
public class SlidingActivityHelper {
    private static final String STATE_MENU_SHOWING = "SlidingActivityHelper.menuShowing";

    private final Activity mActivity;
    private SlidingMenu mSlidingMenu;
    private View mViewAbove;
    private View mViewBehind;

    public SlidingActivityHelper(Activity activity) {
        mActivity = activity;
    }

    public void onCreate() {
        mSlidingMenu = new SlidingMenu(mActivity);
    }

    public void onPostCreate(Bundle savedInstanceState) {
        if (mViewAbove == null || mViewBehind == null) {
            throw new IllegalStateException("Both the content and the behind view must be set before onPostCreate");
        }
        ViewGroup parent = (ViewGroup) mViewAbove.getParent();
        if (parent != null && mSlidingMenu.getParent() == null) {
            ViewGroup.LayoutParams params = mViewAbove.getLayoutParams();
            int index = parent.indexOfChild(mViewAbove);
            parent.removeView(mViewAbove);
            mSlidingMenu.setContent(mViewAbove);
            parent.addView(mSlidingMenu, index, params);
        }
        if (savedInstanceState != null && savedInstanceState.getBoolean(STATE_MENU_SHOWING)) {
            // The menu's width is known only once it is laid out; a view's posts run after that.
            mSlidingMenu.post(() -> mSlidingMenu.showMenu(false));
        }
    }

    public void onSaveInstanceState(Bundle outState) {
        outState.putBoolean(STATE_MENU_SHOWING, mSlidingMenu.isMenuShowing());
    }

    public boolean onKeyUp(int keyCode) {
        if (keyCode == KeyEvent.KEYCODE_BACK && mSlidingMenu.isMenuShowing()) {
            mSlidingMenu.showContent();
            return true;
        }
        return false;
    }

    public View findViewById(int id) {
        return mSlidingMenu == null ? null : mSlidingMenu.findViewById(id);
    }

    public void setBehindContentView(View view) {
        mViewBehind = view;
        mSlidingMenu.setMenu(view);
    }

    public void registerAboveContentView(View view) {
        mViewAbove = view;
    }

    public SlidingMenu getSlidingMenu() {
        return mSlidingMenu;
    }
}
