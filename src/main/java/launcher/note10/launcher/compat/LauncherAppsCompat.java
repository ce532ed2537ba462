package launcher.note10.launcher.compat;

import android.content.Context;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.os.UserHandle;

import java.util.ArrayList;
import java.util.List;

/** The launchable activities of installed apps, as the PackageManager lists them. */
public class LauncherAppsCompat {
    private static LauncherAppsCompat sInstance;
    private final Context mContext;

    private LauncherAppsCompat(Context context) {
        mContext = context;
    }

    public static synchronized LauncherAppsCompat getInstance(Context context) {
        if (sInstance == null || sInstance.mContext != context.getApplicationContext()) {
            sInstance = new LauncherAppsCompat(context.getApplicationContext());
        }
        return sInstance;
    }

    /** The MAIN/LAUNCHER activities of the package (this user's only). */
    public List<LauncherActivityInfoCompat> getActivityList(String packageName, UserHandle user) {
        Intent intent = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER).setPackage(packageName);
        List<LauncherActivityInfoCompat> list = new ArrayList<>();
        for (ResolveInfo info : mContext.getPackageManager().queryIntentActivities(intent, 0)) {
            list.add(new LauncherActivityInfoCompat(info.activityInfo));
        }
        return list;
    }

    /** The activity that the intent starts for the user, or null when none does. */
    public LauncherActivityInfoCompat resolveActivity(Intent intent, UserHandle user) {
        ResolveInfo info = mContext.getPackageManager().resolveActivity(intent, 0);
        return info != null && info.activityInfo != null ? new LauncherActivityInfoCompat(info.activityInfo) : null;
    }
}
