/*
 * Tells NotificationBadgeAdapter that the rows after a given position have changed, covering as
 * many rows as there are common apps. Example: position 3 with 10 common apps refreshes items 4
 * through 13.
 */
package launcher.note10.launcher.badge.badgesetting;

public final class NotificationBadgeRefresher implements Runnable {
    public final NotificationBadgeAdapter source;
    public final int position;

    public NotificationBadgeRefresher(NotificationBadgeAdapter source, int position) {
        this.source = source;
        this.position = position;
    }

    @Override
    public final void run() {
        NotificationBadgeAdapter adapter = source;
        adapter.notifyItemRangeChanged(position + 1, NotificationBadgeAdapter.getCommonApps(adapter).size());
    }
}
