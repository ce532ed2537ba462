/*
 * Deferred task that passes a stored item list to the launcher's bindItems, with false as the
 * second argument, and then sets the launcher's mScreenRunnable field to null. The kind value
 * given at construction picks a branch in run, and each branch takes these same two steps.
 */
package unnamed;

import java.util.ArrayList;

import launcher.note10.launcher.Launcher;

public final class BindItemsRunnable2 implements Runnable {
    public final ArrayList items;
    public final Launcher launcher;
    public final int kind;

    public BindItemsRunnable2(Launcher launcher, ArrayList arrayList, int i) {
        this.kind = i;
        this.launcher = launcher;
        this.items = arrayList;
    }

    @Override
    public final void run() {
        int i = this.kind;
        ArrayList items = this.items;
        Launcher launcher = this.launcher;
        switch (i) {
            case 0:
                launcher.bindItems(items, false);
                launcher.mScreenRunnable = null;
                break;
            default:
                launcher.bindItems(items, false);
                launcher.mScreenRunnable = null;
                break;
        }
    }
}
