/*
 * Animates a finger image over a background image. The background scrolls up with the finger
 * following part way, then the finger slides diagonally and then sideways. onFinishInflate builds
 * four animators that one AnimatorSet plays in order, startAnim runs the set, and destroy cancels
 * every animator and drops it. The listener classes reach the two images through the static
 * getters. destroy must come after onFinishInflate and may run only once, because it dereferences
 * each animator before nulling it; startAnim instead skips a null set.
 */
package launcher.note10.launcher.guidepage;

import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.app.Activity;
import android.content.Context;
import android.util.AttributeSet;
import android.util.DisplayMetrics;
import android.view.Display;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import launcher.note10.launcher.R;
import launcher.note10.launcher.Utilities;

public class GuideEnableNotificationAccessView extends FrameLayout {

    private final Context mContext;
    private ImageView ivBackground;
    private ImageView ivFinger;
    private AnimatorSet animatorSet;
    private ValueAnimator scrollAnim;
    private ValueAnimator fingerMoveAnim;
    private ObjectAnimator fingerOpenSwitchAnim;
    private ValueAnimator fingerLeave;

    public GuideEnableNotificationAccessView(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public GuideEnableNotificationAccessView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        mContext = context;
    }

    public final void destroy() {
        animatorSet.removeAllListeners();
        animatorSet.cancel();
        scrollAnim.removeAllListeners();
        scrollAnim.cancel();
        fingerMoveAnim.removeAllUpdateListeners();
        fingerMoveAnim.cancel();
        fingerOpenSwitchAnim.removeAllListeners();
        fingerOpenSwitchAnim.cancel();
        fingerLeave.removeAllUpdateListeners();
        fingerLeave.cancel();
        // With the set null, startAnim does nothing from now on.
        animatorSet = null;
        scrollAnim = null;
        fingerMoveAnim = null;
        fingerOpenSwitchAnim = null;
        fingerLeave = null;
    }

    @Override
    public final void onFinishInflate() {
        super.onFinishInflate();
        ivBackground = findViewById(R.id.iv_background);
        ivFinger = findViewById(R.id.iv_finger);
        ivBackground.setBackgroundResource(R.drawable.guide_enable_notification_access_scroll_off);
        DisplayMetrics dm = new DisplayMetrics();
        // The context is cast to Activity to read the display metrics, so the view must be
        // inflated with an Activity context.
        Display display = ((Activity) mContext).getWindowManager().getDefaultDisplay();
        display.getMetrics(dm);
        // Negative values move views up. The finger offset is smaller than the scroll distance, so
        // the finger stops while the background keeps going.
        float scrollDistance = -Utilities.pxFromDp(120, dm);
        float fingerScrollDis = -Utilities.pxFromDp(45, dm);
        scrollAnim = ValueAnimator.ofFloat(0, scrollDistance);
        scrollAnim.addUpdateListener(new GuideEnableNotificationAccessView$1(this, fingerScrollDis));
        float fingerMoveDistance = Utilities.pxFromDp(15, dm);
        fingerMoveAnim = ValueAnimator.ofFloat(0, fingerMoveDistance);
        fingerMoveAnim.addUpdateListener(new GuideEnableNotificationAccessView$2(this, fingerScrollDis));
        // This starts where fingerMoveAnim ends, at 15 dp to the right, and adds 30 raw pixels
        // rather than dp.
        fingerOpenSwitchAnim = ObjectAnimator.ofFloat(ivFinger, "translationX", fingerMoveDistance, 30f + fingerMoveDistance);
        fingerOpenSwitchAnim.addListener(new GuideEnableUsageAccessView$9(this, 2));
        fingerLeave = ValueAnimator.ofFloat(0, 150);
        fingerLeave.addUpdateListener(new RippleAnimView$1(this, 2));
        animatorSet = new AnimatorSet();
        animatorSet.playSequentially(scrollAnim, fingerMoveAnim, fingerOpenSwitchAnim, fingerLeave);
        // The set applies this duration to each of its four children, replacing their own
        // durations, so one full run takes about four seconds.
        animatorSet.setDuration(1000);
        animatorSet.addListener(new HideAppsGuideAnimView$3(this, 1));
    }

    public final void startAnim() {
        if (animatorSet != null) {
            animatorSet.start();
        }
    }

    public static ImageView getIvBackground(final GuideEnableNotificationAccessView _this) {
        return _this.ivBackground;
    }

    public static ImageView getIvFinger(final GuideEnableNotificationAccessView _this) {
        return _this.ivFinger;
    }
}
