package pl.droidsonroids.gif;

import android.content.Context;
import android.preference.PreferenceManager;

import androidx.core.app.NotificationManagerCompat;

import launcher.note10.launcher.gesture.ShoveGestureDetector;

/**
 * Reads the launcher's settings from the default shared preferences, each with the default that
 * applies before the user changes it. Its instances serve as the base of ShoveGestureDetector
 * listeners.
 */
public class i {

    public static boolean getBooleanCustomDefault(Context context, String key, boolean defaultValue) {
        return PreferenceManager.getDefaultSharedPreferences(context).getBoolean(key, defaultValue);
    }

    public static int getIntCustomDefault(Context context, int defaultValue, String key) {
        return PreferenceManager.getDefaultSharedPreferences(context).getInt(key, defaultValue);
    }

    /** Rows first and columns last, such as "5x4" for five rows of four apps. */
    public static String getPrefDrawerPortraitGrid(Context context) {
        return PreferenceManager.getDefaultSharedPreferences(context).getString("ui_drawer_portrait_grid", "5x4");
    }

    /** "horizontal" pages the drawer sideways; "vertical" scrolls one list. */
    public static String getPrefDrawerStyle(Context context) {
        return PreferenceManager.getDefaultSharedPreferences(context).getString("ui_drawer_style", "horizontal");
    }

    public static String getDrawerBgColorStyle(Context context) {
        return PreferenceManager.getDefaultSharedPreferences(context).getString("pref_drawer_bg_color_style", "Dark");
    }

    /** A string setting whose default is the string resource defaultResId. */
    public static String getString(Context context, int defaultResId, String key) {
        return PreferenceManager.getDefaultSharedPreferences(context).getString(key,
                context.getString(defaultResId));
    }

    public static void putString(Context context, String key, String value) {
        PreferenceManager.getDefaultSharedPreferences(context).edit().putString(key, value).apply();
    }

    /** The desktop live effect ("none" when nothing is chosen). */
    public static String getPrefLiveEffectName(Context context) {
        return PreferenceManager.getDefaultSharedPreferences(context).getString("pref_live_effect_name", "none");
    }

    public static void setPrefLiveEffectName(Context context, String name) {
        putString(context, "pref_live_effect_name", name);
    }

    public static String getPrefFlowerLiveEffectName(Context context) {
        return PreferenceManager.getDefaultSharedPreferences(context).getString("pref_flower_live_effect_name", "sakura");
    }

    /** The edge light colours, saved as decimal ints each followed by ';'. */
    public static int[] getPrefMarqueeColors(Context context) {
        return parseColors(PreferenceManager.getDefaultSharedPreferences(context).getString("pref_marquee_colors", null),
                new int[]{0xfffd0000, 0xffffff01, 0xff01ff01, 0xff01ffff, 0xff0101fe, 0xffff01fe, 0xfffd0000});
    }

    public static int[] getPrefBreathLightColors(Context context) {
        return parseColors(PreferenceManager.getDefaultSharedPreferences(context).getString("pref_breath_light_colors", null),
                new int[]{0xffe39f3c, 0xff8979e4, 0xffb7e13a, 0xffc1c6d1});
    }

    private static int[] parseColors(String value, int[] defaultColors) {
        if (value == null || value.isEmpty()) {
            return defaultColors;
        }
        String[] parts = value.split(";");
        int[] colors = new int[parts.length];
        for (int index = 0; index < parts.length; index++) {
            colors[index] = Integer.parseInt(parts[index]);
        }
        return colors;
    }

    /** The saved pictures of a picture effect, or null before any were picked. */
    public static String[] getPrefPictureEffectPicturePath(Context context, String name) {
        String paths = PreferenceManager.getDefaultSharedPreferences(context).getString("pref_picture_effect_picture_path_" + name, "");
        return paths.isEmpty() ? null : paths.split(";");
    }

    /** 0 small, 1 medium, 2 large; the key has no separator before the effect name. */
    public static int getPrefPictureEffectSize(Context context, String name) {
        return PreferenceManager.getDefaultSharedPreferences(context).getInt("pref_picture_effect_size_paper" + name, 1);
    }

    /** -2 every page, -1 the home page, otherwise a page index. */
    public static int getPrefPictureEffectDisplayScreen(Context context, String name) {
        return PreferenceManager.getDefaultSharedPreferences(context).getInt("pref_picture_effect_display_screen_" + name, -2);
    }

    /** The saved unlock pattern as digits (see ChooseLockPattern.getNumericPwd); "" when none is set. */
    public static String getCommonChangeUnlockPattern(Context context) {
        return PreferenceManager.getDefaultSharedPreferences(context).getString("pref_common_change_unlock_pattern", "");
    }

    /** As a ShoveGestureDetector listener: a shove begins; nothing happens unless overridden. */
    public void onShoveBegin(ShoveGestureDetector detector) {
    }

    /** As a ShoveGestureDetector listener: a shove ends; nothing happens unless overridden. */
    public void onShoveEnd(ShoveGestureDetector detector) {
    }

    /** The packages whose notifications may badge their icons, each followed by ';'. */
    public static String getShowBadgeApps(Context context) {
        return PreferenceManager.getDefaultSharedPreferences(context).getString("pref_show_badge_app", "");
    }

    public static int getBadgeColor(Context context) {
        return PreferenceManager.getDefaultSharedPreferences(context).getInt("pref_badge_color", 0xFFF44336);
    }

    /** Whether the user let this app read notifications, as the badges need. */
    public static boolean isNotificationListenerServiceEnabled(Context context) {
        return NotificationManagerCompat.getEnabledListenerPackages(context).contains(context.getPackageName());
    }

    /** Whether the eye protection filter is on. */
    public static boolean getEyeProtection(Context context) {
        return PreferenceManager.getDefaultSharedPreferences(context).getBoolean("pref_eye_protection", false);
    }

    public static void setEyeProtection(Context context, boolean on) {
        PreferenceManager.getDefaultSharedPreferences(context).edit().putBoolean("pref_eye_protection", on).apply();
    }

    /** Whether the filter follows the schedule between getStartTime and getEndTime. */
    public static boolean getProtectionTimeing(Context context) {
        return PreferenceManager.getDefaultSharedPreferences(context).getBoolean("pref_protection_timing", false);
    }

    /** "H:mm", such as "22:00". */
    public static String getStartTime(Context context) {
        return PreferenceManager.getDefaultSharedPreferences(context).getString("pref_protection_start_time", "22:00");
    }

    public static String getEndTime(Context context) {
        return PreferenceManager.getDefaultSharedPreferences(context).getString("pref_protection_end_time", "7:00");
    }

    /** Whether icons are cut to the chosen icon shape ("use_icon_shape"). */
    public static boolean isUseIconShape(Context context) {
        return PreferenceManager.getDefaultSharedPreferences(context).getBoolean("use_icon_shape", false);
    }

    /** The chosen icon shape ("internal_icon_shape"); "" is the theme's own shape. */
    public static void setIconShapeString(Context context, String shape) {
        PreferenceManager.getDefaultSharedPreferences(context).edit().putString("internal_icon_shape", shape).apply();
    }

    /** Marks that the theme was changed, so the launcher redraws its icons once it starts again. */
    public static void setPrefHadChangeTheme(Context context, boolean changed) {
        PreferenceManager.getDefaultSharedPreferences(context).edit().putBoolean("pref_had_change_theme", changed).apply();
    }

    public static void putInt(Context context, int value, String key) {
        PreferenceManager.getDefaultSharedPreferences(context).edit().putInt(key, value).apply();
    }

    public static void putBoolean(Context context, String key, boolean value) {
        PreferenceManager.getDefaultSharedPreferences(context).edit().putBoolean(key, value).apply();
    }

    public static String getStringCustomDefault(Context context, String key, String defaultValue) {
        return PreferenceManager.getDefaultSharedPreferences(context).getString(key, defaultValue);
    }

    /** A scale setting such as "ui_desktop_icon_scale"; 1 until the user changes it. */
    public static float getFloatCustomDefault(Context context, String key) {
        return PreferenceManager.getDefaultSharedPreferences(context).getFloat(key, 1f);
    }

    /** The drawer's background for its colour style: "Custom" takes "pref_drawer_bg_color". */
    public static int getDrawerBgColor(Context context) {
        String style = getDrawerBgColorStyle(context);
        if ("Custom".equals(style)) {
            return PreferenceManager.getDefaultSharedPreferences(context).getInt("pref_drawer_bg_color", 0xFF000000);
        }
        if ("Transparent".equals(style)) {
            return 0;
        }
        int color = "Light".equals(style) ? launcher.note10.launcher.R.color.all_apps_bg_light
                : "Black".equals(style) ? launcher.note10.launcher.R.color.all_apps_bg_black
                : launcher.note10.launcher.R.color.all_apps_bg_dark;
        return context.getResources().getColor(color);
    }
}
