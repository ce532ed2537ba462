package unnamed;

import android.content.Context;

import com.lib.request.PrefUtils;

import java.io.IOException;

/**
 * An icon colour adapter config (the colour icon pack list as JSON, e.g. a bundled 3D pack's):
 * applying one keeps it as the list that IconPackManager reads, and its first pack takes effect.
 */
public final class IconConfig {
    public final String json;

    public IconConfig(String json) {
        this.json = json;
    }

    public static void applyAdapterConfig(Context context, String json) {
        if (json == null) {
            return;
        }
        IconConfigHolder.iconConfig = new IconConfig(json);
        try {
            PrefUtils.Companion.saveText(context, "color_iconpack.json", json);
        } catch (IOException e) {
            return;
        }
        IconPackManager manager = IconPackManager.get(context);
        java.util.List<com.android.wallpaper.util.IconColorOptionBean> beans;
        try {
            beans = manager.gson.fromJson(json, new com.google.gson.reflect.TypeToken<java.util.List<com.android.wallpaper.util.IconColorOptionBean>>() {
            }.getType());
        } catch (RuntimeException e) {
            return;
        }
        if (beans != null && !beans.isEmpty()) {
            java.util.ArrayList options = new java.util.ArrayList();
            options.add(new IconPackOption(beans.get(0), beans.get(0).getTitle()));
            manager.preview = false;
            manager.apply(options, new DispatcherKey(19));
        }
    }
}
