/*
 * Orders AppInfo entries for the notification badge list. Apps whose package is in the activity's
 * selected package list come first. The rest are ordered by trimmed title with the default-locale
 * Collator, and equal titles fall back to component name order.
 */
package launcher.note10.launcher.badge.badgesetting;

import java.text.Collator;
import java.util.Comparator;

import launcher.note10.launcher.AppInfo;

final class NotificationBadgeActivity$2 implements Comparator {
    final NotificationBadgeActivity activity;
    private final Collator collator;

    public NotificationBadgeActivity$2(NotificationBadgeActivity activity) {
        this.activity = activity;
        this.collator = Collator.getInstance();
    }

    @Override
    public final int compare(Object a, Object b) {
        AppInfo appInfo = (AppInfo) a;
        AppInfo appInfo2 = (AppInfo) b;
        NotificationBadgeActivity activity = this.activity;
        boolean isSelectedA = false;
        boolean isSelectedB = false;
        // With a null or empty selection list, every app counts as unselected and only the title
        // order applies. Example: with selection [pkg.a], an app from pkg.a sorts before one from
        // pkg.b whatever their titles.
        if (NotificationBadgeActivity.getSelectedPkgs(activity) != null && !NotificationBadgeActivity.getSelectedPkgs(activity).isEmpty()) {
            isSelectedA = NotificationBadgeActivity.getSelectedPkgs(activity).indexOf(appInfo.componentName.getPackageName()) > -1;
            isSelectedB = NotificationBadgeActivity.getSelectedPkgs(activity).indexOf(appInfo2.componentName.getPackageName()) > -1;
        }
        if (isSelectedA && !isSelectedB) {
            return -1;
        }
        if (isSelectedB && !isSelectedA) {
            return 1;
        }
        // A null title sorts as an empty string rather than throwing.
        String sortKeyA = appInfo.title != null ? appInfo.title.toString().trim() : "";
        if (sortKeyA.length() == 0) {
            sortKeyA = "";
        }
        String sortKeyB = appInfo2.title != null ? appInfo2.title.toString().trim() : "";
        if (sortKeyB.length() == 0) {
            sortKeyB = "";
        }
        int result = this.collator.compare(sortKeyA, sortKeyB);
        if (result == 0) {
            // Ties on title are broken by ComponentName.compareTo, so two apps with the same label
            // still get a fixed order.
            return appInfo.componentName.compareTo(appInfo2.componentName);
        }
        return result;
    }
}
