package com.welrovan.theme;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.preference.PreferenceManager;
import android.text.TextUtils;

import unnamed.PrefsHelper;

/**
 * The applied theme: its package name (a theme app, a built-in theme of this launcher or
 * "com.welrovan.theme.<name>" for a zip theme) and, for a zip theme, its folder name. Both live in
 * the default shared preferences, where LauncherThemeUtil reads them.
 */
public final class ThemeUtil {
    private ThemeUtil() {
    }

    public static String getThemePackageName(Context context) {
        return PreferenceManager.getDefaultSharedPreferences(context).getString("pref_theme_package_name", "");
    }

    public static void setThemePackageName(Context context, String packageName) {
        PrefsHelper.getInstance(context).putString(PrefsHelper.getPrefsName(context), "pref_theme_package_name", packageName);
    }

    public static String getThemeFileName(Context context) {
        return PreferenceManager.getDefaultSharedPreferences(context).getString("theme_file_name", "");
    }

    public static void setThemeFileName(Context context, String fileName) {
        PrefsHelper.getInstance(context).putString(PrefsHelper.getPrefsName(context), "theme_file_name", fileName);
    }

    /**
     * The component ("ComponentInfo{pkg/cls}") of the default dialer ("default_dialer_cn") or
     * SMS app ("default_sms_cn") that the dock shows. It is resolved once from the package
     * manager and kept under the same key; "" when no app handles the intent.
     */
    public static String getDefaultDockCN(Context context, String key) {
        String cn = PreferenceManager.getDefaultSharedPreferences(context).getString(key, "");
        if (!TextUtils.isEmpty(cn)) {
            return cn;
        }
        Intent intent = TextUtils.equals(key, "default_sms_cn")
                ? new Intent(Intent.ACTION_SENDTO, Uri.parse("smsto:"))
                : new Intent(Intent.ACTION_DIAL);
        ResolveInfo info = context.getPackageManager().resolveActivity(intent, 0);
        if (info == null || info.activityInfo == null) {
            return "";
        }
        cn = new ComponentName(info.activityInfo.packageName, info.activityInfo.name).toString();
        PrefsHelper.getInstance(context).putString(PrefsHelper.getPrefsName(context), key, cn);
        return cn;
    }
}
