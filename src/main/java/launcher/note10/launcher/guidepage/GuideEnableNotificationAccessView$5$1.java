/*
 * Runnable that casts its owner's outer field to GuideEnableNotificationAccessView and calls
 * startAnim on it, which does nothing once destroy has cleared the set.
 */
package launcher.note10.launcher.guidepage;

final class GuideEnableNotificationAccessView$5$1 implements Runnable {
    final HideAppsGuideAnimView$3 owner;

    public GuideEnableNotificationAccessView$5$1(HideAppsGuideAnimView$3 guideEnableNotificationAccessView$5) {
        owner = guideEnableNotificationAccessView$5;
    }

    public final void run() {
        ((GuideEnableNotificationAccessView) owner.outer).startAnim();
    }
}
