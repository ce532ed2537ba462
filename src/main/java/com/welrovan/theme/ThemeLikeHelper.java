package com.welrovan.theme;

import android.content.Context;
import android.content.SharedPreferences;

import unnamed.ThemeData;

/**
 * The user's likes of store themes, kept on the device per theme (an online theme under its
 * name, a local one under its package): whether it is liked and the like count last shown, which
 * follows the store's count (the caller resets it when they drift apart).
 */
public final class ThemeLikeHelper {
    public static int mode;
    public static int state;
    private static final String PREFS = "theme_like_pref";

    private ThemeLikeHelper() {
    }

    private static SharedPreferences prefs(Context context) {
        return context.getSharedPreferences(PREFS, Context.MODE_PRIVATE);
    }

    /** The kept count of key, else the store's storeCount. */
    public static int getThemeLikeNum(Context context, int storeCount, String key) {
        return prefs(context).getInt("like_num_" + key, storeCount);
    }

    public static void setThemeLikeNum(Context context, int count, String key) {
        prefs(context).edit().putInt("like_num_" + key, count).apply();
    }

    public static boolean getThemeIsLike(Context context, String key) {
        return prefs(context).getBoolean("is_like_" + key, false);
    }

    public static void setThemeIsLike(Context context, String key, boolean liked) {
        prefs(context).edit().putBoolean("is_like_" + key, liked).apply();
    }

    /** One like more for the lists that show this theme. */
    public static void setLikeNumAdd(ThemeData theme) {
        theme.likeCount++;
    }

    /** One like less for the lists that show this theme. */
    public static void setLikeNumMin(ThemeData theme) {
        theme.likeCount = Math.max(0, theme.likeCount - 1);
    }
}
