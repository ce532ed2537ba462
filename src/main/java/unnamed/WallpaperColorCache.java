/*
 * Caches wallpaper colors in an in-memory ordered map and as a JSON object stored in shared
 * preferences. storeColor writes an entry to both places. clearAll empties both the map and the
 * whole preference file.
 */
package unnamed;

import android.content.Context;
import android.content.SharedPreferences;

import java.util.LinkedHashMap;

import org.json.JSONObject;

public abstract class WallpaperColorCache {
    public static final LinkedHashMap<String, ColorEntry> colorCache;

    public static void clearAll(final Context context) {
        WallpaperColorCache.colorCache.clear();
        final SharedPreferences sp = context.getSharedPreferences("wallpaper_color_cache", Context.MODE_PRIVATE);
        // clear() removes every key in this preference file, not only the cache data string.
        sp.edit().clear().apply();
    }

    public static void storeColor(final Context context, final int color, final String key) {
        // Keys are stored with a "_light" suffix, and the entry always records light mode.
        final String cacheKey = key.concat("_light");
        final LinkedHashMap<String, ColorEntry> colorCache = WallpaperColorCache.colorCache;
        final long timestamp = System.currentTimeMillis();
        final ColorEntry entry = new ColorEntry(timestamp, color, false);
        // The map is updated before the preferences are read, so a JSON failure below still leaves
        // the color in memory.
        colorCache.put(cacheKey, entry);
        final SharedPreferences sp = context.getSharedPreferences("wallpaper_color_cache", Context.MODE_PRIVATE);
        // When nothing is stored yet, the default "{}" starts an empty object, and an existing key
        // is overwritten.
        final String json = sp.getString("cache_data", "{}");
        try {
            final JSONObject jsonObject = new JSONObject(json);
            final JSONObject entryObject = new JSONObject();
            entryObject.put("color", color);
            entryObject.put("timestamp", timestamp);
            entryObject.put("isDarkMode", false);
            jsonObject.put(cacheKey, entryObject);
            // apply() writes asynchronously, so the saved JSON may reach storage after this method
            // returns.
            sp.edit().putString("cache_data", jsonObject.toString()).apply();
        } catch (Exception ex) {
            // Ignored.
        }
    }

    static {
        colorCache = new LinkedHashMap<>();
    }
}
