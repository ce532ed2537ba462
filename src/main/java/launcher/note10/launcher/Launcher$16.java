/*
 * Runnable that sets up performance monitoring, in this order: it touches the PerfMonitorConfig
 * singleton, adds the PerfMonitor log tag, and initializes ControllerAdapter.
 */
package launcher.note10.launcher;

import java.util.ArrayList;

import unnamed.ControllerAdapter;
import unnamed.LogConfig;
import unnamed.PerfMonitorConfig;

final class Launcher$16 implements Runnable {
    @Override
    public final void run() {
        PerfMonitorConfig.INSTANCE.getClass();
        LogConfig.INSTANCE.addTag("PerfMonitor");
        ControllerAdapter.init();
        new ArrayList<>();
    }

    public Launcher$16() {}
}
