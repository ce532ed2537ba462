package launcher.note10.launcher;

public final class PromiseAppInfo extends AppInfo {

    /**
     * Install progress handed to the shortcut; the two status bits are always set alongside it.
     */
    public int level;

    /**
     * 创建一个新的shortcutinfo实例来实现此应用程序
     */
    @Override
    public final ShortcutInfo makeShortcut() {
        ShortcutInfo shortcutInfo = new ShortcutInfo(this);
        shortcutInfo.setInstallProgress(level);
        // auto-install icon and install-session-active flags
        shortcutInfo.status |= 2 | 8;
        return shortcutInfo;
    }
}
