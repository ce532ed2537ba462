package unnamed;

import launcher.note10.launcher.theme.MineThemeTabView;

/** Deletes the files of the theme at position of a "my themes" list, off the main thread. */
public final class ThemeRemoveTask implements Runnable {
    public final MineThemeTabView view;
    public final String packageName;
    public final int position;

    public ThemeRemoveTask(MineThemeTabView view, String packageName, int position) {
        this.view = view;
        this.packageName = packageName;
        this.position = position;
    }

    @Override
    public void run() {
        MineThemeTabView.removeThemeFiles(view, packageName, position);
    }
}
