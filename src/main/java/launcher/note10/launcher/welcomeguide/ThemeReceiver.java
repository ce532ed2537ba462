/*
 * Listens for the installed-theme broadcast and applies the theme currently checked in the owning
 * view from its unpacked theme folder. ThemeShapeSelectView registers it on attach and unregisters
 * it on detach.
 */
package launcher.note10.launcher.welcomeguide;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

final class ThemeReceiver extends BroadcastReceiver {

    final ThemeShapeSelectView owner;

    public ThemeReceiver(ThemeShapeSelectView v) {
        super();
        this.owner = v;
    }

    @Override
    public final void onReceive(Context context, Intent intent) {
        String action = intent.getAction();
        // TextUtils.equals tolerates a null action; any other action is ignored.
        if (TextUtils.equals(action, "com.welrovan.themeaction_installed_theme")) {
            ThemeShapeSelectView owner = this.owner;
            ThemeShapeSelectView.applyThemeBean(owner, (ThemeShapeBean)
                    ThemeShapeSelectView.getItems(owner).get(ThemeShapeSelectView.getChecked(owner)));
        }
    }

}
