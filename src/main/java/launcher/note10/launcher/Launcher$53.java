/*
 * Runnable that, when run, passes its captured ItemInfoMatcher unchanged to the launcher's
 * bindWorkspaceComponentsRemoved, so the removal can be queued.
 */
package launcher.note10.launcher;

import launcher.note10.launcher.util.ItemInfoMatcher;

final class Launcher$53 implements Runnable {
    final Launcher launcher;
    final ItemInfoMatcher matcher;

    public Launcher$53(Launcher launcher, ItemInfoMatcher itemInfoMatcher) {
        this.launcher = launcher;
        this.matcher = itemInfoMatcher;
    }

    @Override
    public final void run() {

        launcher.bindWorkspaceComponentsRemoved(matcher);
    }
}
