package com.welrovan.theme.store.config;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;
import android.preference.PreferenceManager;

import org.json.JSONObject;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

import unnamed.FileDeleter;

/**
 * The theme store's list of online themes: a JSON object whose "themes" (and "layer_themes")
 * arrays hold theme_name, theme_id, theme_version, theme_like, zip_url, zip_size, prime_tag,
 * theme_preview, theme_preview_9-19, category_name and tag_category, and whose "version" counts
 * its releases. The lists read it through getConfig/loadConfig (the kept copy, else a fresh
 * download); the service, started by ACTION_GET_THEME_CONFIG with the version the app has,
 * fetches it again and keeps it.
 */
public class ThemeConfigService extends Service {
    public static int serviceState;
    public static String configKey = "extra_theme_version";
    public static String configName = "theme_config.json";
    /** The launcher variant's prefix of the list's name ("" for this one), set at start. */
    public static String serrogate = "";

    /** The list of the launcher variant. */
    public static String configUrl(String prefix) {
        return "https://themes.example/constellation_theme/" + (prefix.isEmpty() ? "" : prefix + "_") + configName;
    }

    public static String getConfig() throws IOException {
        return read(configUrl(serrogate), new File(FileDeleter.themeDir, configName));
    }

    public static String getConfigJson() throws IOException {
        return getConfig();
    }

    public static String loadConfig() throws IOException {
        return getConfig();
    }

    /** The kept copy of url, downloaded into cache first when there is none. */
    static String read(String url, File cache) throws IOException {
        if (!cache.isFile()) {
            save(download(url), cache);
        }
        return new String(Files.readAllBytes(cache.toPath()), StandardCharsets.UTF_8);
    }

    static byte[] download(String url) throws IOException {
        HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
        connection.setConnectTimeout(15000);
        connection.setReadTimeout(15000);
        try (InputStream in = connection.getInputStream()) {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buffer = new byte[8192];
            int n;
            while ((n = in.read(buffer)) != -1) {
                out.write(buffer, 0, n);
            }
            return out.toByteArray();
        } finally {
            connection.disconnect();
        }
    }

    static void save(byte[] data, File cache) throws IOException {
        cache.getParentFile().mkdirs();
        File part = new File(cache.getPath() + ".part");
        try (FileOutputStream out = new FileOutputStream(part)) {
            out.write(data);
        }
        if (!part.renameTo(cache)) {
            throw new IOException("cannot keep " + cache);
        }
    }

    protected String configUrl() {
        return configUrl(serrogate);
    }

    protected File configFile() {
        return new File(FileDeleter.themeDir, configName);
    }

    protected String versionKey() {
        return configKey;
    }

    /** Runs once a newer list is kept. */
    protected void onConfigSaved() {
    }

    @Override
    public int onStartCommand(final Intent intent, int flags, final int startId) {
        new Thread(new Runnable() {
            @Override
            public void run() {
                try {
                    byte[] data = download(configUrl());
                    int version = new JSONObject(new String(data, StandardCharsets.UTF_8)).optInt("version", 0);
                    int known = intent == null ? 0 : intent.getIntExtra(versionKey(), 0);
                    if (version > known || !configFile().isFile()) {
                        save(data, configFile());
                        PreferenceManager.getDefaultSharedPreferences(ThemeConfigService.this).edit().putInt(versionKey(), version).apply();
                        onConfigSaved();
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                } finally {
                    stopSelf(startId);
                }
            }
        }).start();
        return START_NOT_STICKY;
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }
}
