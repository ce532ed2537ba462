/*
 * Runnable with an id that binds either all applications or all widgets into the launcher,
 * depending on the type given at construction.
 */
package launcher.note10.launcher;

import java.util.ArrayList;

import launcher.note10.launcher.util.RunnableWithId;

final class Launcher$46 extends RunnableWithId {

    public final int type;
    final Launcher launcher;
    final ArrayList apps;

    public Launcher$46(Launcher launcher, ArrayList arrayList, int i) {
        // Type 1 maps to id 2 and every other type maps to id 1. In run, type 0 binds apps, while
        // type 1 and any other value bind widgets.
        super(i == 1 ? 2 : 1);

        this.type = i;
        this.launcher = launcher;
        this.apps = arrayList;
    }

    @Override
    public final void run() {

        switch (type) {
        case 0:
            ArrayList v = apps;
            launcher.bindAllApplications(v);

            return;
        default:
            ArrayList w = apps;
            launcher.bindAllWidgets(w);


            return;
        }
    }
}
