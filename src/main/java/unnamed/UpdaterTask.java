package unnamed;

/** One update step of an updater; running it clears the updater's pending flag. */
public class UpdaterTask implements Runnable {
    public final SurfaceUpdater updater;

    public UpdaterTask(SurfaceUpdater updater) {
        this.updater = updater;
    }

    @Override
    public void run() {
        SurfaceUpdater.getPendingFlag(updater).set(false);
    }
}
