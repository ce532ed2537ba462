package unnamed;

import com.welrovan.theme.store.MineThemeView;

import launcher.note10.launcher.allapps.horizontal.AppsCustomizePagedView;

/** Runs one of several deferred tasks, chosen by kind, on its target. */
public final class PreviewIconTask implements Runnable {
    private final Object target;
    private final int kind;

    public PreviewIconTask(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public final void run() {
        switch (kind) {
            case 3:
                // The drawer's list took in new apps: filter and sort it again and rebuild the
                // pages from it.
                ((AppsCustomizePagedView) target).filterApps();
                return;
            case 20:
                // A theme's wallpaper is set: the "my themes" grid shows the theme applied.
                ((MineThemeView) target).refresh();
                return;
            default:
                throw new IllegalStateException("Unknown task kind " + kind);
        }
    }
}
