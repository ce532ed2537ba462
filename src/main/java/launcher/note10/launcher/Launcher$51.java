/*
 * Runnable that, when run, passes a captured list of updated shortcuts and their owning user
 * handle to the launcher's bindShortcutsChanged.
 */
package launcher.note10.launcher;

import android.os.UserHandle;

import java.util.ArrayList;

final class Launcher$51 implements Runnable {
    final Launcher launcher;
    final ArrayList updated;
    final UserHandle user;

    public Launcher$51(Launcher launcher, ArrayList arrayList, UserHandle userHandle) {
        this.launcher = launcher;
        this.updated = arrayList;
        this.user = userHandle;
    }

    @Override
    public final void run() {

        // Both values go through as captured, in this order.
        launcher.bindShortcutsChanged(updated, user);
    }
}
