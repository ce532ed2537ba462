package launcher.note10.launcher.guidepage;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.view.View;

import launcher.note10.launcher.R;

/**
 * The notification-access demo's whole sequence (kind 1): each round starts from the switch off
 * and the finger at rest, and a second after its end the next round begins.
 */
final class HideAppsGuideAnimView$3 extends AnimatorListenerAdapter {
    final Object outer;
    final int kind;

    public HideAppsGuideAnimView$3(Object outer, int kind) {
        this.outer = outer;
        this.kind = kind;
    }

    @Override
    public final void onAnimationStart(Animator animation) {
        GuideEnableNotificationAccessView view = (GuideEnableNotificationAccessView) outer;
        GuideEnableNotificationAccessView.getIvFinger(view).setTranslationX(0);
        GuideEnableNotificationAccessView.getIvFinger(view).setTranslationY(0);
        GuideEnableNotificationAccessView.getIvBackground(view).setTranslationY(0);
        GuideEnableNotificationAccessView.getIvBackground(view)
                .setBackgroundResource(R.drawable.guide_enable_notification_access_scroll_off);
    }

    @Override
    public final void onAnimationEnd(Animator animation) {
        ((View) outer).postDelayed(new GuideEnableNotificationAccessView$5$1(this), 1000);
    }
}
