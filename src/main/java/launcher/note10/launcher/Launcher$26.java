/*
 * Runnable that pushes a set of updated badge keys to each surface that shows badges: workspace
 * items, the all-apps view and an open arrow popup. The workspace is mapped twice, first with true
 * through Workspace$31 and then with false through Workspace$32, and both operators share one
 * visited set.
 */
package launcher.note10.launcher;

import java.util.HashSet;
import java.util.Set;

import launcher.note10.launcher.popup.PopupContainerWithArrow;
import launcher.note10.launcher.util.PackageUserKey;

final class Launcher$26 implements Runnable {
    final Launcher owner;
    final Set updatedBadges;

    public Launcher$26(Launcher launcher, Set set) {
        owner = launcher;
        updatedBadges = set;
    }

    @Override
    public final void run() {
        Launcher launcher = owner;
        Workspace mWorkspace = launcher.mWorkspace;
        Set set = this.updatedBadges;
        // Throws a NullPointerException here if the workspace is null, before any mapping starts.
        mWorkspace.getClass();
        PackageUserKey key = new PackageUserKey(null, null);
        HashSet visited = new HashSet();
        mWorkspace.mapOverItems(true, new Workspace$31(key, set, visited));
        mWorkspace.mapOverItems(false, new Workspace$32(mWorkspace, visited));
        launcher.mAppsView.updateIconBadges(set);
        int arrowFlag = PopupContainerWithArrow.sArrowFlag;
        PopupContainerWithArrow openView = (PopupContainerWithArrow) AbstractFloatingView.getOpenView(launcher, 2);
        // The popup's notification header is updated only when getOpenView returns a popup.
        if (openView != null) {
            openView.updateNotificationHeader(set);
        }
    }
}
