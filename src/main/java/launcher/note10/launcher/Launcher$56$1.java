/*
 * Runnable that ends the current app process when run.
 */
package launcher.note10.launcher;

import android.os.Process;

final class Launcher$56$1 implements Runnable {

    public Launcher$56$1() {}

    @Override
    public final void run() {

        // Kill process
        Process.killProcess(Process.myPid());
    }
}
