/*
 * Runnable that, when run, passes its captured item list and animate-icons flag to the launcher's
 * bindItems.
 */
package launcher.note10.launcher;

import java.util.List;

final class Launcher$40 implements Runnable {
    final Launcher launcher;
    final List items;
    final boolean forceAnimateIcons;

    public Launcher$40(Launcher launcher, List list, boolean z) {
        this.launcher = launcher;
        this.items = list;
        this.forceAnimateIcons = z;
    }

    @Override
    public final void run() {

        List list = this.items;
        boolean z = this.forceAnimateIcons;

        // Both values go through unchanged; this class does no filtering or copying of the list.
        launcher.bindItems(list, z);

    }

}
