package unnamed;

import android.app.WallpaperColors;
import android.app.WallpaperManager;
import android.content.ContentResolver;
import android.content.Context;
import android.database.Cursor;
import android.graphics.Color;
import android.os.Build;

import com.android.customization.model.color.ColorCustomOption;
import com.android.customization.model.color.ColorOption;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * The colour options of the colour section and the colour config they write: fetchOptions lists
 * the wallpaper's colours, the preset palette and the icon packs' colour schemes; applying writes
 * the chosen options as JSON to the provider's "color_cfg" row ("color_cfg_preview" in preview).
 */
public final class ColorPresetParams implements OptionManager {
    /** Applies run one at a time on this worker (DispatchTask 2). */
    public static final ExecutorService executor = Executors.newSingleThreadExecutor();
    /** Keys that an applied option never carries over. */
    public static final HashSet excludedKeys = new HashSet(Arrays.asList(
            "android.theme.customization.color_both", "_applied_timestamp"));
    /** The preset palette. */
    public static final int[] PRESET_COLORS = {0xFF1A73E8, 0xFF188038, 0xFFD93025, 0xFFF9AB00, 0xFF9334E6, 0xFF12B5CB};

    public final Context context;
    public final ContentResolver resolver;
    public boolean previewMode;
    /** Colour configs read from the provider, by row; cleared after each apply. */
    public final HashMap cache = new HashMap();
    /** The icon packs' colour schemes, from IconPackManager. */
    public final ArrayList customOptions = new ArrayList();

    public ColorPresetParams(Context context) {
        this.context = context.getApplicationContext();
        this.resolver = this.context.getContentResolver();
    }

    /** The wallpaper's colours, the presets and the custom schemes, handed to callback. */
    public void fetchOptions(ControllerAdapter callback) {
        executor.submit(() -> {
            ArrayList list = new ArrayList();
            int index = 0;
            for (int color : wallpaperColors()) {
                list.add(new SeedColorOption(color, index++));
            }
            for (int i = 0; i < PRESET_COLORS.length; i++) {
                list.add(new PresetColorOption(PRESET_COLORS[i], i));
            }
            list.addAll(customOptions);
            new android.os.Handler(android.os.Looper.getMainLooper()).post(new MultiTask(8, callback, list));
        });
    }

    private List<Integer> wallpaperColors() {
        ArrayList<Integer> colors = new ArrayList<>();
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O_MR1) {
            WallpaperColors wallpaperColors = WallpaperManager.getInstance(context).getWallpaperColors(WallpaperManager.FLAG_SYSTEM);
            if (wallpaperColors != null) {
                colors.add(wallpaperColors.getPrimaryColor().toArgb());
                if (wallpaperColors.getSecondaryColor() != null) {
                    colors.add(wallpaperColors.getSecondaryColor().toArgb());
                }
            }
        }
        return colors;
    }

    /** The colour config in effect (the preview one in preview mode): a JSON array, "[]" when none. */
    public String readConfig() {
        String row = previewMode ? "color_cfg_preview" : "color_cfg";
        Object cached = cache.get(row);
        if (cached != null) {
            return (String) cached;
        }
        String value = "[]";
        ThemeStore store = new ThemeStore(context);
        if (store.authority != null) {
            Cursor cursor = resolver.query(store.buildUri(row), null, null, null, null);
            if (cursor != null) {
                if (cursor.moveToFirst() && cursor.getString(0) != null) {
                    value = cursor.getString(0);
                }
                cursor.close();
            }
        }
        cache.put(row, value);
        return value;
    }

    /** Whether the config in effect holds option (same source, index and packages). */
    public boolean isApplied(ColorOption option) {
        try {
            JSONArray applied = new JSONArray(readConfig().startsWith("[") ? readConfig() : "[]");
            JSONObject packages = option.getJsonPackages(true);
            for (int i = 0; i < applied.length(); i++) {
                JSONObject entry = applied.getJSONObject(i);
                if (!option.getSource().equals(entry.optString("android.theme.customization.color_source"))
                        || !String.valueOf(option.getIndex()).equals(entry.optString("android.theme.customization.color_index"))) {
                    continue;
                }
                boolean same = true;
                java.util.Iterator keys = packages.keys();
                while (keys.hasNext()) {
                    String key = (String) keys.next();
                    same &= packages.optString(key).equals(entry.optString(key));
                }
                if (same) {
                    return true;
                }
            }
        } catch (JSONException e) {
            return false;
        }
        return false;
    }

    public boolean isApplied(ColorCustomOption option) {
        return isApplied((ColorOption) option);
    }

    /** Writes option alone as the colour config. */
    @Override
    public void applyOption(SectionOption option, ResultCallback callback) {
        ArrayList list = new ArrayList();
        list.add(option);
        executor.submit(new DispatchTask(this, list, callback, 2));
    }

    /** The hex text of an ARGB colour ("#RRGGBB"). */
    public static String toHex(int color) {
        return String.format("#%06X", 0xFFFFFF & color);
    }

    /** The colour of a hex text, black when it does not parse. */
    public static int parse(String hex) {
        try {
            return Color.parseColor(hex);
        } catch (IllegalArgumentException e) {
            return Color.BLACK;
        }
    }
}
