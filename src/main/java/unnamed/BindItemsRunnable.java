/*
 * Holds a launcher, an item list and a mode so that a later run hands the list to the launcher's
 * bindItems with false as the second argument, on whatever thread executes the runnable.
 */
package unnamed;

import java.util.ArrayList;

import launcher.note10.launcher.Launcher;

public final class BindItemsRunnable implements Runnable {
    public final int mode;
    public final ArrayList items;
    public final Launcher launcher;

    public BindItemsRunnable(Launcher launcher, ArrayList items, int mode) {
        this.mode = mode;
        this.launcher = launcher;
        this.items = items;
    }

    @Override
    public final void run() {
        int mode = this.mode;
        ArrayList items = this.items;
        Launcher launcher = this.launcher;
        // The case 0 branch and the default branch make the same call, so every mode value leads
        // to the same binding.
        switch (mode) {
            case 0:
                launcher.bindItems(items, false);
                return;
            default:
                launcher.bindItems(items, false);
        }
    }
}
