/*
 * Carries a colour settings manager and an applied flag so that sync can run later, on whichever
 * thread executes this task.
 */
package unnamed;

/** Runs ColorSettingsManager.sync(applied) on its worker (kind 6). */
public final class PresetSyncTask implements Runnable {
    public final ColorSettingsManager manager;
    public final boolean applied;
    public final int kind;

    public PresetSyncTask(ColorSettingsManager manager, boolean applied, int kind) {
        this.manager = manager;
        this.applied = applied;
        this.kind = kind;
    }

    @Override
    public void run() {
        manager.sync(applied);
    }
}
