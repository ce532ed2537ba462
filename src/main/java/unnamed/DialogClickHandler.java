/*
 * Dialog click listener whose meaning is set by kind. Kind 0 forwards the click to
 * BadgeSettingActivity.applyBadgeStyle, passing the host activity and two string arrays. Any other
 * kind treats host as a list of AppInfo, item as the Launcher and extra as a key suffix, and
 * stores the picked app's flattened component name in the default shared preferences.
 */
package unnamed;

import android.content.DialogInterface;
import android.preference.PreferenceManager;

import com.welrovan.theme.ThemeLikeHelper;

import java.io.Serializable;
import java.util.ArrayList;

import launcher.note10.launcher.AppInfo;
import launcher.note10.launcher.Launcher;
import launcher.note10.launcher.badge.badgesetting.BadgeSettingActivity;

public final class DialogClickHandler implements DialogInterface.OnClickListener {
    public final int kind;
    public final Object host;
    public final Object item;
    public final Serializable extra;

    /**
     * The types of host, item and extra must fit kind, because onClick casts them without checks.
     */
    public DialogClickHandler(Object host, Object item, Serializable extra, int kind) {
        this.kind = kind;
        this.host = host;
        this.item = item;
        this.extra = extra;
    }
    @Override
    public final void onClick(DialogInterface dialogInterface, int i) {
        switch (this.kind) {
            default: {
                ArrayList arrayList = (ArrayList) this.host;
                Launcher launcher = (Launcher) this.item;
                String str = (String) this.extra;
                // The clicked index selects the app, so the list order must match the dialog's
                // item order. For example, suffix "2" writes the key "custom_dock_cn_key_2", and
                // commit writes it synchronously.
                Object obj = arrayList.get(i);
                String flattenToString = ((AppInfo) obj).componentName.flattenToString();
                int themeValue = ThemeLikeHelper.state;
                PreferenceManager.getDefaultSharedPreferences(launcher).edit().putString("custom_dock_cn_key_".concat(str), flattenToString).commit();
                return;
            }
            case 0: {
                BadgeSettingActivity.applyBadgeStyle((BadgeSettingActivity) this.host, (String[]) this.item, (String[]) this.extra, dialogInterface, i);
                return;
            }
        }
    }

}
