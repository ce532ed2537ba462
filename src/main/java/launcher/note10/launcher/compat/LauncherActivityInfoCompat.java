/*
 * Wraps one ActivityInfo and builds its ComponentName from that info's package name and class
 * name.
 */
package launcher.note10.launcher.compat;

import android.content.ComponentName;
import android.content.pm.ActivityInfo;

/** One launchable activity of an app. */
public class LauncherActivityInfoCompat {
    public final ActivityInfo activityInfo;

    public LauncherActivityInfoCompat(ActivityInfo activityInfo) {
        this.activityInfo = activityInfo;
    }

    /**
     * Makes a new ComponentName on every call; nothing is cached.
     */
    public ComponentName getComponentName() {
        return new ComponentName(activityInfo.packageName, activityInfo.name);
    }
}
