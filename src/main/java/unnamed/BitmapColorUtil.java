package unnamed;

import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.preference.PreferenceManager;

import androidx.palette.graphics.Palette;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.midelor.freestyle.util.FreeStyleAppInfo;

import java.io.IOException;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * Icon colours, background work with a main-thread follow-up, and values kept in preferences:
 * URL lists, widget names and types, free-style patterns and the icon shape.
 */
public final class BitmapColorUtil {
    /** What getIconColor gives when the icon has no dominant colour. */
    public static final int NO_COLOR = 0xFF123456;

    private static final ExecutorService EXECUTOR = Executors.newSingleThreadExecutor();
    private static final Handler MAIN = new Handler(Looper.getMainLooper());

    private BitmapColorUtil() {
    }

    /** Runs background on a worker thread, then then (if any) on the main thread. */
    public static void execute(final Runnable background, final Runnable then) {
        EXECUTOR.execute(() -> {
            background.run();
            if (then != null) {
                MAIN.post(then);
            }
        });
    }

    public static void runAsync(Runnable background, Runnable then) {
        execute(background, then);
    }

    public static void runInBackground(Runnable background, Runnable then) {
        execute(background, then);
    }

    /** The icon's dominant colour, NO_COLOR when there is none. */
    public static int getIconColor(Bitmap icon) {
        return Palette.from(icon).generate().getDominantColor(NO_COLOR);
    }

    /** The average colour of the icon's opaque pixels (black when it has none). */
    public static int getFallbackColor(Bitmap icon) {
        long r = 0, g = 0, b = 0, n = 0;
        for (int y = 0; y < icon.getHeight(); y++) {
            for (int x = 0; x < icon.getWidth(); x++) {
                int c = icon.getPixel(x, y);
                if (Color.alpha(c) > 127) {
                    r += Color.red(c);
                    g += Color.green(c);
                    b += Color.blue(c);
                    n++;
                }
            }
        }
        return n == 0 ? Color.BLACK : Color.rgb((int) (r / n), (int) (g / n), (int) (b / n));
    }

    /** Saves list as key_0 … key_(n-1) and key_size. */
    public static void saveUrlList(List<String> list, SharedPreferences prefs, String key) {
        SharedPreferences.Editor editor = prefs.edit();
        for (int i = 0; i < list.size(); i++) {
            editor.putString(key + "_" + i, list.get(i));
        }
        editor.putInt(key + "_size", list.size()).apply();
    }

    public static void saveUrls(List<String> list, SharedPreferences prefs, String key) {
        saveUrlList(list, prefs, key);
    }

    public static void saveList(List<String> list, SharedPreferences prefs, String key) {
        saveUrlList(list, prefs, key);
    }

    /** Reads a list that saveUrlList wrote into list (cleared first). */
    public static void loadUrlList(List<String> list, SharedPreferences prefs, String key) {
        list.clear();
        int size = prefs.getInt(key + "_size", 0);
        for (int i = 0; i < size; i++) {
            String url = prefs.getString(key + "_" + i, null);
            if (url != null) {
                list.add(url);
            }
        }
    }

    /** Forgets the preview pictures ("picPreURL" list) of the 3D wallpaper. */
    public static void clearPreviewCache(Context context) {
        SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(context);
        SharedPreferences.Editor editor = prefs.edit();
        int size = prefs.getInt("picPreURL_size", 0);
        for (int i = 0; i < size; i++) {
            editor.remove("picPreURL_" + i);
        }
        editor.remove("picPreURL_size").apply();
    }

    /** The name saved for an app widget, "" when none. */
    public static String getWidgetName(int widgetId, Context context) {
        return PreferenceManager.getDefaultSharedPreferences(context).getString("widget_name_" + widgetId, "");
    }

    public static void saveWidgetName(Context context, int widgetId, String name) {
        PreferenceManager.getDefaultSharedPreferences(context).edit().putString("widget_name_" + widgetId, name).apply();
    }

    public static void saveWidgetType(Context context, int widgetId, String type) {
        PreferenceManager.getDefaultSharedPreferences(context).edit().putString("widget_type_" + widgetId, type).apply();
    }

    public static void setVideoWidgetName(Context context, int widgetId, String name) {
        PreferenceManager.getDefaultSharedPreferences(context).edit().putString("video_widget_name_" + widgetId, name).apply();
    }

    /** The video resource that the video widget widgetId plays; null while none is chosen. */
    public static String getVideoWidgetName(Context context, int widgetId) {
        return PreferenceManager.getDefaultSharedPreferences(context).getString("video_widget_name_" + widgetId, null);
    }

    /** The custom pattern (JSON, "" for none) of a free-style widget style. */
    public static void savePattern(Context context, int styleId, String json) {
        context.getSharedPreferences("free_style_share_pre", Context.MODE_MULTI_PROCESS).edit()
                .putString(styleId + "free_style_pattern", json).apply();
    }

    /** The apps of a free-style widget style, as JSON. */
    public static void saveApps(Context context, int styleId, List<?> apps) {
        context.getSharedPreferences("free_style_share_pre", Context.MODE_MULTI_PROCESS).edit()
                .putString(styleId + "free_style_apps", new Gson().toJson(apps)).apply();
    }

    /** The icon shape by name, where GridCustomizationsProvider keeps it. */
    public static void setIconShape(Context context, String shape) {
        PrefsHelper.getInstance(context).putString(PrefsHelper.getPrefName(context), "theme_icon_shape", shape);
    }

    /** Posts the bundle's values to url as a form. */
    public static void postBundle(Bundle bundle, String url) throws IOException {
        StringBuilder body = new StringBuilder();
        for (String key : bundle.keySet()) {
            if (body.length() > 0) {
                body.append('&');
            }
            body.append(URLEncoder.encode(key, "UTF-8")).append('=')
                    .append(URLEncoder.encode(String.valueOf(bundle.get(key)), "UTF-8"));
        }
        HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
        try {
            connection.setRequestMethod("POST");
            connection.setDoOutput(true);
            connection.setRequestProperty("Content-Type", "application/x-www-form-urlencoded");
            try (OutputStream out = connection.getOutputStream()) {
                out.write(body.toString().getBytes("UTF-8"));
            }
            connection.getResponseCode();
        } finally {
            connection.disconnect();
        }
    }

    /** The icon shape of a name (see NamedIconShape), null for an unknown one. */
    public static NamedIconShape shapeFromName(String name) {
        return NamedIconShape.fromName(name);
    }

    /** The icon shape in effect ("theme_icon_shape"), the default squircle when none. */
    public static NamedIconShape getIconConfig(Context context) {
        NamedIconShape shape = NamedIconShape.fromName(PrefsHelper.getInstance(context)
                .getString(PrefsHelper.getPrefName(context), "theme_icon_shape", "squircle"));
        return shape != null ? shape : NamedIconShape.DEFAULT;
    }

    /** Runs background on a worker thread, then tells then (on that thread), which posts on. */
    public static void runAsync(final Runnable background, final ImageResultListener then) {
        EXECUTOR.execute(() -> {
            background.run();
            then.back(null);
        });
    }

    /**
     * The codes of the free-style widget's patterns, which AppGridItemAdapter.getSpanCount gives
     * for its layout type (saved as free_style_switch_pattern).
     */
    public static final int[] spanCounts = {0, 1, 2, 3, 4, 5, 6, 7, 8, 9, 10, 11, 12, 13, 14, 15, 16, 17, 18, 19, 20,
            21, 22, 23, 24, 25};

    /** The apps saved for the free-style widget style styleId (saveApps); none when not saved. */
    public static ArrayList<FreeStyleAppInfo> loadApps(Context context, int styleId) {
        String json = context.getSharedPreferences("free_style_share_pre", Context.MODE_MULTI_PROCESS)
                .getString(styleId + "free_style_apps", null);
        ArrayList<FreeStyleAppInfo> apps = null;
        try {
            apps = new Gson().fromJson(json, TypeToken.getParameterized(ArrayList.class, FreeStyleAppInfo.class).getType());
        } catch (RuntimeException e) {
            // A broken save: nothing placed.
        }
        return apps != null ? apps : new ArrayList<>();
    }
}
