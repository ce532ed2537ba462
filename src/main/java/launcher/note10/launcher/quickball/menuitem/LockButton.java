/*
 * A quick ball menu item whose tap performs no locking. On finger lift, while the menu exists and
 * neither animator is running, it logs an analytics event and shows a toast with fixed text. It
 * then removes the menu, marks it closed and clears the manager's hide-view flag.
 */
package launcher.note10.launcher.quickball.menuitem;

import android.content.Context;
import android.os.Handler;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.ImageView;
import android.widget.Toast;

import androidx.annotation.Nullable;

import com.umeng.analytics.MobclickAgent;

import launcher.note10.launcher.LauncherApplication;
import launcher.note10.launcher.quickball.QuickBallManager;

import unnamed.ToastMaker;

// 快速球菜单页面的锁屏按钮
public class LockButton extends ImageView {
    private String TAG = "lockButton";

    public LockButton(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);

        new Handler();
    }

    public LockButton(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        new Handler();
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Only finger lift triggers the handling; all other actions are consumed without effect.
        if (event.getAction() == MotionEvent.ACTION_UP) {
            // This is the same guard as the other menu items: no menu, or a running open or close
            // animation, means the tap is ignored.
            if (QuickBallManager.getInstance().menuView != null
                    && QuickBallManager.getInstance().menuView.getMenuContainer() != null
                    && !QuickBallManager.getInstance().menuView.getMenuContainer().MenuViewCloseAnimatorSet.isRunning()
                    && !QuickBallManager.getInstance().menuView.getMenuContainer().MenuViewOpenAnimatorSet.isRunning()) {

                MobclickAgent.onEvent(LauncherApplication.getContext(), "quick_ball_lock");

                ToastMaker.makeToast(LauncherApplication.getContext(), Toast.LENGTH_LONG, "Planning feature").show();

                QuickBallManager.getInstance().removeMenuView(LauncherApplication.getContext());

                // Unlike the Back, Home and Recents buttons, this one also resets the manager's
                // menu-open state directly after removing the menu.
                QuickBallManager.getInstance().setIsMenuOpenFalse();

                if (QuickBallManager.getInstance().getHideViewisMenuOpen()) {
                    QuickBallManager.getInstance().setHomeViewAlphaHide();

                    QuickBallManager.getInstance().setHideViewisMenuOpen(false);
                }
            }
        }
        // Returning true keeps the whole gesture on this view, so the ACTION_UP branch can run.
        return true;
    }
}
