/*
 * An app entry that refuses to become a shortcut: makeShortcut always throws a RuntimeException
 * instead of returning one.
 */
package launcher.note10.launcher.discovery;

import launcher.note10.launcher.AppInfo;
import launcher.note10.launcher.ShortcutInfo;

public final class AppDiscoveryAppInfo extends AppInfo {
    /**
     * 创建一个新的shortcutinfo实例来实现此应用程序
     */
    @Override
    public final ShortcutInfo makeShortcut() {
        throw new RuntimeException("DnD is currently not supported for discovered store apps");
    }
}
