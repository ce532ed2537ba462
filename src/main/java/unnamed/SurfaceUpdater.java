package unnamed;

import java.util.ArrayList;
import java.util.concurrent.atomic.AtomicBoolean;

/**
 * Updates a surface while it runs: pending is set when an update is due, stopped once it ends,
 * and listeners hear of the stop.
 */
public class SurfaceUpdater {
    private final ArrayList<StopListener> listeners = new ArrayList<>();
    private final AtomicBoolean pending = new AtomicBoolean();
    private volatile boolean stopped;

    public static ArrayList<StopListener> getListeners(SurfaceUpdater updater) {
        return updater.listeners;
    }

    public static AtomicBoolean getPendingFlag(SurfaceUpdater updater) {
        return updater.pending;
    }

    public boolean isStopped() {
        return stopped;
    }
}
