package com.midelor.launcherguide;

import android.app.Activity;
import android.app.role.RoleManager;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.os.Build;
import android.os.Bundle;

/**
 * Brings up the system's choice of home app. This activity is a second home screen of the app,
 * disabled in the manifest: enabling it for a moment makes the system forget the default home
 * and ask again when HOME is sent. Picked itself, it just closes.
 */
public class HomeReset extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        finish();
    }

    /** Whether this app is the home app that HOME starts. */
    public static boolean isDefaultHome(Context context) {
        ResolveInfo home = context.getPackageManager().resolveActivity(
                new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_HOME), 0);
        return home != null && home.activityInfo != null
                && context.getPackageName().equals(home.activityInfo.packageName);
    }

    /** Asks the user to choose the home app; a failure to start the chooser is thrown. */
    public static void showHomeChooser(Context context) {
        PackageManager pm = context.getPackageManager();
        ComponentName reset = new ComponentName(context, HomeReset.class);
        pm.setComponentEnabledSetting(reset, PackageManager.COMPONENT_ENABLED_STATE_ENABLED,
                PackageManager.DONT_KILL_APP);
        try {
            context.startActivity(new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_HOME)
                    .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
        } finally {
            pm.setComponentEnabledSetting(reset, PackageManager.COMPONENT_ENABLED_STATE_DISABLED,
                    PackageManager.DONT_KILL_APP);
        }
    }

    /** As showHomeChooser, with a failure to start the chooser ignored. */
    public static void resetDefaultHome(Context context) {
        try {
            showHomeChooser(context);
        } catch (RuntimeException e) {
            e.printStackTrace();
        }
    }

    public static void startSetDefaultLauncher(Activity activity) {
        resetDefaultHome(activity);
    }

    /** From Android 10 the system's home role request, which lists the home apps itself. */
    public static void requestDefaultLauncher(Context context) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q && context instanceof Activity) {
            RoleManager roleManager = context.getSystemService(RoleManager.class);
            if (roleManager != null && roleManager.isRoleAvailable(RoleManager.ROLE_HOME)
                    && !roleManager.isRoleHeld(RoleManager.ROLE_HOME)) {
                ((Activity) context).startActivityForResult(
                        roleManager.createRequestRoleIntent(RoleManager.ROLE_HOME), 0);
                return;
            }
        }
        resetDefaultHome(context);
    }

    /** Home was pressed while another app is the default home: ask again. */
    public static void showResetGuide(Activity activity) {
        resetDefaultHome(activity);
    }
}
