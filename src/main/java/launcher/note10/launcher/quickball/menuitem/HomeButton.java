/*
 * A quick ball menu item that triggers the system Home action. On finger lift it acts only while
 * the menu is present and neither its open nor its close animator is running. It logs an analytics
 * event. With the accessibility service enabled, it posts code 2 through EventBus for
 * QuickBallAccessibilityService to perform a global home, and it removes the menu. Without the
 * service, it removes the menu, shows a toast and launches a helper activity with an extra asking
 * it to open the accessibility settings. Afterwards the manager's hide-view menu flag is cleared
 * if it was set.
 */
package launcher.note10.launcher.quickball.menuitem;

import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.ImageView;
import android.widget.Toast;

import androidx.annotation.Nullable;

import com.umeng.analytics.MobclickAgent;

import org.greenrobot.eventbus.EventBus;

import launcher.note10.launcher.LauncherApplication;
import launcher.note10.launcher.R;
import launcher.note10.launcher.quickball.QuickBallManager;
import launcher.note10.launcher.quickball.accessibility.QuickBallAccessibilityServiceOpenHelper;
import launcher.note10.launcher.quickball.accessibility.Util.QuickBallAccessibilityUtil;

import unnamed.ToastMaker;

// 快速球菜单页面的主页按钮
public class HomeButton extends ImageView {
    /**
     * Bound to the looper of the thread that constructs the view; used to defer the action until
     * touch handling returns.
     */
    private Handler handler;
    private String TAG = "HomeButton";

    public HomeButton(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);

        handler = new Handler();
    }

    public HomeButton(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        handler = new Handler();
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Acts on finger lift only; earlier events in the gesture are consumed without effect.
        if (event.getAction() == MotionEvent.ACTION_UP) {
            // All four conditions must hold. A null menu or a running animator makes the tap do
            // nothing.
            if (QuickBallManager.getInstance().menuView != null
                    && QuickBallManager.getInstance().menuView.getMenuContainer() != null
                    && !QuickBallManager.getInstance().menuView.getMenuContainer().MenuViewCloseAnimatorSet.isRunning()
                    && !QuickBallManager.getInstance().menuView.getMenuContainer().MenuViewOpenAnimatorSet.isRunning()) {

                MobclickAgent.onEvent(LauncherApplication.getContext(), "quick_ball_home");

                // 检测是否开启了无障碍服务
                if (QuickBallAccessibilityUtil.isAccessibilitySettingsOn(LauncherApplication.getContext())) {
                    // Posting lets onTouchEvent return before the menu view is removed and the
                    // event is sent.
                    handler.post(new Runnable() {
                        @Override
                        public void run() {
                            // Code 2 is mapped by the service's onReceive to GLOBAL_ACTION_HOME;
                            // it only happens while the service is registered.
                            EventBus.getDefault().post(2);

                            QuickBallManager.getInstance().removeMenuView(LauncherApplication.getContext());
                        }
                    });
                } else {
                    QuickBallManager.getInstance().removeMenuView(LauncherApplication.getContext());

                    // The toast explains why the settings screen appears; the menu has already
                    // been removed just above.
                    ToastMaker.makeToast(LauncherApplication.getContext(), Toast.LENGTH_LONG, LauncherApplication.getContext().getString(R.string.quick_ball_forcing_to_enable)).show();

                    Intent accIntent = new Intent(LauncherApplication.getContext(), QuickBallAccessibilityServiceOpenHelper.class);
                    accIntent.putExtra("action", "action_start_accessibility_setting");
                    // A NEW_TASK flag is needed since the launching context is the application,
                    // not an activity.
                    accIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    LauncherApplication.getContext().startActivity(accIntent);
                }

                // Reached on both paths, so the hide-view state is restored even when the
                // accessibility service was off.
                if (QuickBallManager.getInstance().getHideViewisMenuOpen()) {
                    QuickBallManager.getInstance().setHomeViewAlphaHide();

                    QuickBallManager.getInstance().setHideViewisMenuOpen(false);
                }
            }
        }
        // Consuming every event keeps the gesture on this view so that ACTION_UP is delivered.
        return true;
    }
}
