package launcher.note10.launcher;

import launcher.note10.launcher.iconshape.IconThemeApplyTips;

/**
 * After LauncherActionReceiver applied an icon pack (0) or a theme (1): on the worker, the icon
 * cache reads the applied theme again; then the apply tip goes and the launcher loads its items
 * again, drawn through the new theme.
 */
final class IconThemeReloadTask implements Runnable {
    final int kind;
    final LauncherActionReceiver receiver;
    final IconThemeApplyTips tips;

    IconThemeReloadTask(int kind, LauncherActionReceiver receiver, IconThemeApplyTips tips) {
        this.kind = kind;
        this.receiver = receiver;
        this.tips = tips;
    }

    @Override
    public void run() {
        final Launcher launcher = (Launcher) receiver.host;
        final LauncherAppState app = LauncherAppState.getInstance(launcher);
        app.getIconCache().reset();
        launcher.runOnUiThread(() -> {
            tips.removeTips();
            if (Launcher.mNeedChangeThemeBeforeRecreate) {
                Launcher.mNeedChangeThemeBeforeRecreate = false;
                app.getModel().startLoader();
            }
        });
    }
}
