package launcher.note10.launcher;

import android.content.Intent;

/** An app icon on the workspace, in the dock or in a folder. */
public class ShortcutInfo extends ItemInfoWithIcon {
    public Intent intent;
    public int status;

    public ShortcutInfo() {
        itemType = ITEM_TYPE_APPLICATION;
    }

    public ShortcutInfo(AppInfo info) {
        this();
        title = info.title;
        intent = new Intent(info.intent);
        iconBitmap = info.iconBitmap;
        user = info.user;
    }

    public boolean hasStatusFlag(int flag) {
        return (status & flag) != 0;
    }

    @Override
    public Intent getIntent() {
        return intent;
    }

    /** The icon a shortcut was made with, as a resource of its package (null for an app). */
    public Intent.ShortcutIconResource iconResource;

    /** The activity a built-in shortcut stands for (its theme icon's key). */
    public android.content.ComponentName mComponentName;

    /** How far the app's install has come, in percent, while it is being installed. */
    public int installProgress;

    public void setInstallProgress(int progress) {
        installProgress = progress;
    }
}
