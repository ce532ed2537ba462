package launcher.note10.launcher.util;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageManager;

/** App-level queries: the purchase state and the calendar app. Moved out of Themes. */
public final class AppUtil {
    private AppUtil() {
    }

    public static boolean isPrimeUser(Context context) {
        return OsUtil.isPrimeUser(context);
    }

    /**
     * The fixed calendar activity is tried first, then the same class under the package's
     * canonical name. If both are missing, a generic APP_CALENDAR intent is returned instead.
     */
    public static Intent getCalenderIntent(PackageManager packageManager) {
        ComponentName[] componentNameArr = {new ComponentName("com.android.calendar", "com.android.calendar.AllInOneActivity")};
        ActivityInfo activityInfo;
        boolean found = true;
        try {
            activityInfo = packageManager.getActivityInfo(componentNameArr[0], 0);
        } catch (PackageManager.NameNotFoundException unused) {
            try {
                ComponentName componentName2 = componentNameArr[0];
                String[] currentToCanonicalPackageNames = packageManager.currentToCanonicalPackageNames(new String[]{componentName2.getPackageName()});
                activityInfo = packageManager.getActivityInfo(new ComponentName(currentToCanonicalPackageNames[0], componentName2.getClassName()), 0);
            } catch (PackageManager.NameNotFoundException unused2) {
                activityInfo = null;
                found = false;
            }
        }
        if (!found) {
            Intent intent = new Intent("android.intent.action.MAIN");
            intent.addCategory("android.intent.category.APP_CALENDAR");
            return intent;
        } else if (activityInfo != null) {
            return OsUtil.getIntent(activityInfo.packageName, activityInfo.name);
        } else {
            return null;
        }
    }
}
