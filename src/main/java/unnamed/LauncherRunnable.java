package unnamed;

import launcher.note10.launcher.IconCache;
import launcher.note10.launcher.Launcher;
import launcher.note10.launcher.LauncherAppState;

/**
 * Launcher work run off the main thread, chosen by kind: 0, once the welcome guide's common apps
 * have been placed, the start-up work that waited for the launcher (Launcher$19); 1, after an
 * icon was edited, the icon cache is dropped and the items load again with their new icons and
 * labels (LauncherActionReceiver).
 */
public final class LauncherRunnable implements Runnable {
    public final int kind;
    public final Launcher launcher;

    public LauncherRunnable(int kind, Launcher launcher) {
        this.kind = kind;
        this.launcher = launcher;
    }

    @Override
    public void run() {
        if (kind == 0) {
            Launcher.runDeferredInit(launcher);
            return;
        }
        IconCache.refreshIcons(launcher, LauncherAppState.getInstance(launcher).getIconCache());
    }
}
