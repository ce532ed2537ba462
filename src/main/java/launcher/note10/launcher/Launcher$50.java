/*
 * Runnable that, when run, passes its captured list of restored widgets to the launcher's
 * bindWidgetsRestored, letting the call be queued.
 */
package launcher.note10.launcher;

import java.util.ArrayList;

final class Launcher$50 implements Runnable {
    final Launcher launcher;
    final ArrayList widgets;

    public Launcher$50(ArrayList arrayList, Launcher launcher) {
        this.launcher = launcher;
        this.widgets = arrayList;
    }

    @Override
    public final void run() {

        launcher.bindWidgetsRestored(widgets);
    }
}
