package launcher.note10.launcher.shortcuts;

import android.content.ComponentName;
import android.content.Intent;
import android.content.pm.ShortcutInfo;
import android.os.UserHandle;

import launcher.note10.launcher.ItemInfo;
import launcher.note10.launcher.util.ComponentKey;

/** An app shortcut of LauncherApps: its package, its id and its user. */
public class ShortcutKey extends ComponentKey {

    public ShortcutKey(String packageName, UserHandle user, String id) {
        // The id takes the place of the class name.
        super(new ComponentName(packageName, id), user);
    }

    public String getId() {
        return componentName.getClassName();
    }

    public String getPackageName() {
        return componentName.getPackageName();
    }

    public static ShortcutKey fromInfo(ShortcutInfo shortcut) {
        return new ShortcutKey(shortcut.getPackage(), shortcut.getUserHandle(), shortcut.getId());
    }

    /** The key of a shortcut's intent (DeepShortcutManager.makeIntent); other intents give an empty id. */
    public static ShortcutKey fromIntent(Intent intent, UserHandle user) {
        String packageName = intent.getPackage() != null ? intent.getPackage()
                : intent.getComponent() != null ? intent.getComponent().getPackageName() : "";
        String id = intent.getStringExtra(DeepShortcutManager.EXTRA_SHORTCUT_ID);
        return new ShortcutKey(packageName, user, id == null ? "" : id);
    }

    public static ShortcutKey fromItemInfo(ItemInfo info) {
        return fromIntent(info.getIntent() == null ? new Intent() : info.getIntent(), info.user);
    }
}
