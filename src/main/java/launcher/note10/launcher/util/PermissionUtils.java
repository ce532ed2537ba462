package launcher.note10.launcher.util;

import android.app.AppOpsManager;
import android.content.Context;
import android.os.Binder;
import android.os.Build;
import android.provider.Settings;

/** Whether this app may draw over other apps. */
public final class PermissionUtils {
    private PermissionUtils() {
    }

    public static boolean checkWindowPermission(Context context) {
        return Build.VERSION.SDK_INT < Build.VERSION_CODES.M || Settings.canDrawOverlays(context);
    }

    /** MIUI keeps its own switch for pop-up windows in the app ops of SYSTEM_ALERT_WINDOW. */
    public static boolean checkFloatWindowPermission(Context context) {
        AppOpsManager appOps = (AppOpsManager) context.getSystemService(Context.APP_OPS_SERVICE);
        return appOps.checkOpNoThrow(AppOpsManager.OPSTR_SYSTEM_ALERT_WINDOW, Binder.getCallingUid(),
                context.getPackageName()) == AppOpsManager.MODE_ALLOWED;
    }
}
