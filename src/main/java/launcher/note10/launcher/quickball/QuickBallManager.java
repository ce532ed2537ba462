package launcher.note10.launcher.quickball;

import android.content.Context;
import android.graphics.PixelFormat;
import android.os.Build;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;

import launcher.note10.launcher.R;

/**
 * Holds the quick ball's menu, which floats over other apps. The menu buttons act only while the
 * menu is shown and its open or close animation is not running.
 */
public final class QuickBallManager {
    private static QuickBallManager sInstance;

    public QuickBallMenuView menuView;
    /** The ball itself; its alpha drops back to hidden after a menu that opened from hiding. */
    public View homeView;
    private boolean isMenuOpen;
    private boolean hideViewisMenuOpen;

    public static QuickBallManager getInstance() {
        if (sInstance == null) {
            sInstance = new QuickBallManager();
        }
        return sInstance;
    }

    /** Shows the menu over other apps and runs its open animation. */
    public void addMenuView(Context context) {
        if (isMenuOpen) {
            return;
        }
        menuView = (QuickBallMenuView) LayoutInflater.from(context).inflate(R.layout.quick_ball_menu_view, null);
        WindowManager.LayoutParams params = new WindowManager.LayoutParams(
                WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.MATCH_PARENT,
                Build.VERSION.SDK_INT >= Build.VERSION_CODES.O ? WindowManager.LayoutParams.TYPE_APPLICATION_OVERLAY
                        : WindowManager.LayoutParams.TYPE_PHONE,
                WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE, PixelFormat.TRANSLUCENT);
        ((WindowManager) context.getSystemService(Context.WINDOW_SERVICE)).addView(menuView, params);
        isMenuOpen = true;
        menuView.getMenuContainer().MenuViewOpenAnimatorSet.start();
    }

    public void removeMenuView(Context context) {
        if (menuView == null) {
            return;
        }
        if (menuView.isAttachedToWindow()) {
            ((WindowManager) context.getSystemService(Context.WINDOW_SERVICE)).removeView(menuView);
        }
        menuView = null;
    }

    public void setIsMenuOpenFalse() {
        isMenuOpen = false;
    }

    public boolean getHideViewisMenuOpen() {
        return hideViewisMenuOpen;
    }

    public void setHideViewisMenuOpen(boolean hideViewisMenuOpen) {
        this.hideViewisMenuOpen = hideViewisMenuOpen;
    }

    public void setHomeViewAlphaHide() {
        if (homeView != null) {
            homeView.setAlpha(0.3f);
        }
    }
}
