/*
 * Runnable that, when run, passes its captured app list to the launcher's bindAppsAddedOrUpdated,
 * so that bind can be posted and run later.
 */
package launcher.note10.launcher;

import java.util.ArrayList;

final class Launcher$48 implements Runnable {
    final Launcher launcher;
    final ArrayList apps;

    public Launcher$48(ArrayList arrayList, Launcher launcher) {
        this.launcher = launcher;
        this.apps = arrayList;
    }

    @Override
    public final void run() {

        launcher.bindAppsAddedOrUpdated(apps);

    }
}
