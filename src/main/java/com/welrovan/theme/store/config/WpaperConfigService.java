package com.welrovan.theme.store.config;

import android.content.Intent;

import java.io.File;
import java.io.IOException;

import unnamed.FileDeleter;

/**
 * The wallpaper store's list of online wallpapers: a JSON object whose "wallpapers" array holds
 * name, url, category and prime_tag, whose "categories" array names the categories and whose
 * "version" counts its releases. A newer list fetched by the service is announced with
 * com.welrovan.theme_WALLPAPER_ONLINE_ACTION.
 */
public class WpaperConfigService extends ThemeConfigService {
    public static final String WALLPAPER_CONFIG_URL = "https://wallpaper.example/wallpaper_store/wallpaper_config.json";

    public static String getWallpaperConfig() throws IOException {
        return read(WALLPAPER_CONFIG_URL, new File(FileDeleter.themeDir, "wallpaper_config.json"));
    }

    @Override
    protected String configUrl() {
        return WALLPAPER_CONFIG_URL;
    }

    @Override
    protected File configFile() {
        return new File(FileDeleter.themeDir, "wallpaper_config.json");
    }

    @Override
    protected String versionKey() {
        return "new_wallpaper_version";
    }

    @Override
    protected void onConfigSaved() {
        sendBroadcast(new Intent("com.welrovan.theme_WALLPAPER_ONLINE_ACTION").setPackage(getPackageName()));
    }
}
