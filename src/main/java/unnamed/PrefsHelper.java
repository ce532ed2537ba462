package unnamed;

import java.util.HashMap;

import android.content.Context;
import android.content.SharedPreferences;

import java.util.HashMap;

/**
 * Writes values into a named preferences file. The launcher's own settings live in the file that
 * getPrefsName names, which is the default shared preferences file, so values written here are
 * read back with PreferenceManager.getDefaultSharedPreferences.
 */
public final class PrefsHelper {
    private static PrefsHelper sInstance;
    public final Context context;
    /** The files opened through this helper, by name. */
    public final HashMap prefsCache = new HashMap();

    private PrefsHelper(Context context) {
        this.context = context.getApplicationContext();
    }

    public static PrefsHelper getInstance(Context context) {
        if (sInstance == null || sInstance.context != context.getApplicationContext()) {
            sInstance = new PrefsHelper(context);
        }
        return sInstance;
    }

    /** The name of the default shared preferences file. */
    public static String getPrefsName(Context context) {
        return context.getPackageName() + "_preferences";
    }

    public static String getPrefName(Context context) {
        return getPrefsName(context);
    }

    private SharedPreferences.Editor edit(String prefsName) {
        return context.getSharedPreferences(prefsName, Context.MODE_PRIVATE).edit();
    }

    public void putBoolean(String prefsName, String key, boolean value) {
        edit(prefsName).putBoolean(key, value).apply();
    }

    /** The value comes first, then the file and the key. */
    public void putInt(int value, String prefsName, String key) {
        edit(prefsName).putInt(key, value).apply();
    }

    public void putString(String prefsName, String key, String value) {
        edit(prefsName).putString(key, value).apply();
    }

    public SharedPreferences getPreferences(String prefsName) {
        return context.getSharedPreferences(prefsName, Context.MODE_PRIVATE);
    }

    /** Writes a Boolean, Integer, Long, Float or String value; the value comes before the key. */
    public static void putValue(SharedPreferences prefs, Object value, String key) {
        SharedPreferences.Editor editor = prefs.edit();
        if (value instanceof Boolean) {
            editor.putBoolean(key, (Boolean) value);
        } else if (value instanceof Integer) {
            editor.putInt(key, (Integer) value);
        } else if (value instanceof Long) {
            editor.putLong(key, (Long) value);
        } else if (value instanceof Float) {
            editor.putFloat(key, (Float) value);
        } else {
            editor.putString(key, String.valueOf(value));
        }
        editor.apply();
    }

    public void put(String prefsName, String key, boolean value) {
        putBoolean(prefsName, key, value);
    }

    public void putFloat(String prefsName, String key, float value) {
        edit(prefsName).putFloat(key, value).apply();
    }

    /** A string of the named file whose default is the string resource defaultResId. */
    public String getString(int defaultResId, String prefsName, String key) {
        return context.getSharedPreferences(prefsName, Context.MODE_PRIVATE).getString(key, context.getString(defaultResId));
    }


    public static PrefsHelper of(Context context) {
        return getInstance(context);
    }

    /** Writes the string only when the file has no value under key yet. */
    public void putStringIfAbsent(String prefsName, String key, String value) {
        if (!context.getSharedPreferences(prefsName, Context.MODE_PRIVATE).contains(key)) {
            putString(prefsName, key, value);
        }
    }


    public static String getDefaultPrefsName(Context context) {
        return getPrefsName(context);
    }

    public static String getMainPrefName(Context context) {
        return getPrefsName(context);
    }

    /** The named file, opened once and kept in prefsCache. */
    private SharedPreferences prefs(String prefsName) {
        SharedPreferences prefs = (SharedPreferences) prefsCache.get(prefsName);
        if (prefs == null) {
            prefs = context.getSharedPreferences(prefsName, Context.MODE_PRIVATE);
            prefsCache.put(prefsName, prefs);
        }
        return prefs;
    }

    /** The default comes first, then the file and the key. */
    public int getInt(int defaultValue, String prefsName, String key) {
        return prefs(prefsName).getInt(key, defaultValue);
    }

    public boolean getBoolean(String prefsName, String key, boolean defaultValue) {
        return prefs(prefsName).getBoolean(key, defaultValue);
    }

    public void putLong(String prefsName, String key, long value) {
        edit(prefsName).putLong(key, value).apply();
    }

    public void putStringAndCommit(String prefsName, String key, String value) {
        edit(prefsName).putString(key, value).commit();
    }

    /** Writes the file's pending changes to disk. */
    public void commit(String prefsName) {
        edit(prefsName).commit();
    }

    public String getString(String prefsName, String key, String defaultValue) {
        return context.getSharedPreferences(prefsName, Context.MODE_PRIVATE).getString(key, defaultValue);
    }
}
