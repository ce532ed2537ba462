/*
 * Listener that swaps the demo background to its switch-on image when the finger's tap animator
 * ends. Only onAnimationEnd is overridden, and Android also calls it after a cancel, so a
 * cancelled tap still shows the switch on.
 */
package launcher.note10.launcher.guidepage;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;

import launcher.note10.launcher.R;

/** Ends the finger's tap in the notification-access demo (kind 2): the app's switch shows on. */
final class GuideEnableUsageAccessView$9 extends AnimatorListenerAdapter {
    final GuideEnableNotificationAccessView owner;
    final int kind;

    public GuideEnableUsageAccessView$9(GuideEnableNotificationAccessView owner, int kind) {
        this.owner = owner;
        this.kind = kind;
    }

    @Override
    public final void onAnimationEnd(Animator animation) {
        GuideEnableNotificationAccessView.getIvBackground(owner)
                .setBackgroundResource(R.drawable.guide_enable_notification_access_scroll_on);
    }
}
