/*
 * Listens for the "uninstall_theme" broadcast and passes its package and list position to
 * MineThemeTabView.applyTheme. That method switches away from the theme if it is applied and
 * queues its removal.
 */
package launcher.note10.launcher.theme;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

final class ThemeUninstallReceiver extends BroadcastReceiver {
    final MineThemeTabView owner;

    public ThemeUninstallReceiver(MineThemeTabView tabView) {
        owner = tabView;
    }

    @Override
    public final void onReceive(Context context, Intent intent) {
        if (TextUtils.equals(intent.getAction(), "uninstall_theme")) {
            // A missing position extra reads as 0, the first list entry.
            int position = intent.getIntExtra("uninstall_position", 0);
            String pkg = intent.getStringExtra("uninstall_pkg");
            intent.getStringExtra("uninstall_name");
            MineThemeTabView.applyTheme(owner, pkg, position);
        }
    }
}
