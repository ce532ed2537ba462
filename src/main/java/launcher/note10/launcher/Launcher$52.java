/*
 * Runnable that, when run, hands its captured set of updates to the launcher's
 * bindRestoreItemsChange, so that call can be posted for later.
 */
package launcher.note10.launcher;

import java.util.HashSet;

final class Launcher$52 implements Runnable {
    final Launcher launcher;
    final HashSet updates;

    public Launcher$52(Launcher launcher, HashSet hashSet) {
        this.launcher = launcher;
        this.updates = hashSet;
    }

    @Override
    public final void run() {

        launcher.bindRestoreItemsChange(updates);

    }
}
