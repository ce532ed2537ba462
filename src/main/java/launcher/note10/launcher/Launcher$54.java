/*
 * Runnable that, when run, hands its captured list of app infos to the launcher's
 * bindAppInfosRemoved, so the removal can be queued and run later.
 */
package launcher.note10.launcher;

import java.util.ArrayList;

final class Launcher$54 implements Runnable {
    final Launcher launcher;
    final ArrayList appInfos;

    public Launcher$54(ArrayList arrayList, Launcher launcher) {
        this.launcher = launcher;
        this.appInfos = arrayList;
    }

    @Override
    public final void run() {

        launcher.bindAppInfosRemoved(appInfos);
    }
}
