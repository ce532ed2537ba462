/*
 * Holds an app's component and the launch intent built from it; one full constructor fills it from
 * an ActivityInfo, taking title and icon from the IconCache, the other from a compat activity info
 * and a user, taking only the label.
 */
package launcher.note10.launcher;

import android.content.ComponentName;
import android.content.Intent;
import android.content.pm.ActivityInfo;

/** A launchable activity, as the app drawer lists it. */
public class AppInfo extends ItemInfoWithIcon {
    public ComponentName componentName;
    public Intent intent;

    public AppInfo() {
        itemType = ITEM_TYPE_APPLICATION;
    }

    public AppInfo(ActivityInfo activityInfo, IconCache iconCache) {
        this();
        componentName = new ComponentName(activityInfo.packageName, activityInfo.name);
        intent = makeLaunchIntent(componentName);
        iconCache.getTitleAndIcon(this, activityInfo);
    }

    /**
     * NEW_TASK lets the intent start from a non-activity context; RESET_TASK_IF_NEEDED resets an
     * existing task of the app when it is brought to the front.
     */
    public static Intent makeLaunchIntent(ComponentName cn) {
        return new Intent(Intent.ACTION_MAIN)
                .addCategory(Intent.CATEGORY_LAUNCHER)
                .setComponent(cn)
                .setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_RESET_TASK_IF_NEEDED);
    }

    @Override
    public Intent getIntent() {
        return intent;
    }

    public ShortcutInfo makeShortcut() {
        return new ShortcutInfo(this);
    }

    /** The gesture action this row stands for in AppChooserActivity's list of actions. */
    public int gestureTag;

    /**
     * Unlike the other constructors this does not call this(), so itemType is not set to
     * ITEM_TYPE_APPLICATION here, and no icon is loaded.
     */
    public AppInfo(android.content.Context context, launcher.note10.launcher.compat.LauncherActivityInfoCompat info, android.os.UserHandle user) {
        this.componentName = info.getComponentName();
        this.intent = makeLaunchIntent(componentName);
        this.user = user;
        this.title = info.activityInfo.loadLabel(context.getPackageManager());
    }
}
