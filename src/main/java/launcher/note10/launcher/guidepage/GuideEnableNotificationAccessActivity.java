/*
 * Shows a guide card on granting notification access. The card pops in after a delay and closes on
 * a tap or once access is granted. onCreate hides the card at half scale, builds a 150 ms linear
 * animator from 0.5 to 1 and posts a delayed runnable. playEnterAnimation then shows the card and
 * starts both that animator and the guide view's demo. onDestroy cancels the pending runnable and
 * the animators and nulls the enter animator, which playEnterAnimation checks. Static getters
 * expose the card and the animator to other classes in the package.
 */
package launcher.note10.launcher.guidepage;

import android.animation.ValueAnimator;
import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.view.animation.LinearInterpolator;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import launcher.note10.launcher.R;

import unnamed.DispatchRunnable2;

public class GuideEnableNotificationAccessActivity extends Activity implements  View.OnClickListener {

    private LinearLayout llRoot;
    private LinearLayout centerView;
    private static final long DURATION = 150L;

    private ValueAnimator valueAnimator;
    private TextView tvGotit;
    private GuideEnableNotificationAccessView guideEnableNotificationAccessView;
    private DispatchRunnable2 mDelayRunnable;

    @Override
    public final void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_guide_enable_notification_access);
        llRoot = findViewById(R.id.ll_root);
        centerView = findViewById(R.id.ll_center);
        tvGotit = findViewById(R.id.tv_got_it);
        TextView tvTip = findViewById(R.id.tv_tip);
        guideEnableNotificationAccessView = findViewById(R.id.guid_enable_notification_access_view);
        llRoot.setOnClickListener(this);
        tvGotit.setOnClickListener(this);
        // The card starts invisible at half size, which matches the 0.5 start of the animator's
        // range.
        centerView.setAlpha(0);
        centerView.setScaleX(0.5f);
        centerView.setScaleY(0.5f);
        valueAnimator = ValueAnimator.ofFloat(0.5f, 1f);
        valueAnimator.addUpdateListener(new RippleAnimView$1(this, 1));
        valueAnimator.setInterpolator(new LinearInterpolator());
        valueAnimator.setDuration(DURATION);
        // The runnable is kept in a field so onDestroy can remove it if the activity closes within
        // the 800 ms delay.
        mDelayRunnable = new DispatchRunnable2(this, 8);
        centerView.postDelayed(mDelayRunnable, 800);
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        // The pending runnable is removed first so it cannot run after the views and animators
        // below are torn down.
        centerView.removeCallbacks(mDelayRunnable);
        guideEnableNotificationAccessView.destroy();
        valueAnimator.removeAllUpdateListeners();
        valueAnimator.cancel();
        // Once this is null, a later playEnterAnimation call skips both animations.
        valueAnimator = null;
    }

    @Override
    public final void onPause() {
        super.onPause();
    }

    @Override
    public final void onResume() {
        super.onResume();
    }

    @Override
    public void onClick(View v) {
        // A tap on the root or on the Got it text closes the guide, and other ids are ignored.
        switch (v.getId()) {
            case R.id.ll_root:
            case R.id.tv_got_it:
                finish();
                break;
        }
    }
    
    public static void playEnterAnimation(final GuideEnableNotificationAccessActivity activity) {
        // Alpha jumps straight to 1 rather than being animated.
        activity.centerView.setAlpha(1);
        if (activity.valueAnimator != null) {
            activity.valueAnimator.start();
            // The guide view's demo starts only when the enter animator still exists, so neither
            // one runs after onDestroy.
            if (activity.guideEnableNotificationAccessView != null) {
                activity.guideEnableNotificationAccessView.startAnim();
            }
        }
    }

    @Override
    public final void finish() {
        super.finish();
        // Passing 0 for both animations right after finish closes the guide without a window
        // transition.
        overridePendingTransition(0, 0);
    }

    public static LinearLayout getCenterView(final GuideEnableNotificationAccessActivity _this) {
        return _this.centerView;
    }

    public static ValueAnimator getValueAnimator(final GuideEnableNotificationAccessActivity _this) {
        return _this.valueAnimator;
    }
    /** Closes the guide once the app may read notifications (RefreshRunnable kind 8). */
    public static void checkNotificationAccess(GuideEnableNotificationAccessActivity activity) {
        // While access is still missing nothing happens, so the guide stays open.
        if (unnamed.CommonUtils.hasNotificationAccess(activity)) {
            activity.finish();
        }
    }
}
