/*
 * Deferred task posted by NotificationBadgeActivity.onResume; when it runs, it asks that
 * activity's adapter to reload its data.
 */
package launcher.note10.launcher.badge.badgesetting;

final class NotificationBadgeActivity$1 implements Runnable {
    final NotificationBadgeActivity activity;

    public NotificationBadgeActivity$1(NotificationBadgeActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void run() {
        NotificationBadgeActivity.getNotificationBadgeAdapter(this.activity).updateData();
    }
}
