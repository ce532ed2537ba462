/*
 * Background task that downloads the store's JSON config, builds a WallpaperBean for each entry
 * and saves the raw text as the store's config file. Any exception during download or parsing
 * makes the result false. On the main thread, onPostExecute reports through handler unless the
 * activity is gone or finishing.
 */
package unnamed;

import android.content.Context;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Handler;

import com.evmeria.store.wallpaper3dStoreMain;

import org.json.JSONArray;
import org.json.JSONObject;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.lang.ref.WeakReference;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.ArrayList;

/**
 * Loads the 3D store's list from its server: one line of JSON, {"version": n, "wallpaper_3d":
 * [...]}, kept as the store's config file (wallpaper3dStoreMain.writeConfigFile) and read into
 * wallpapers; handler then gets message 1 with the list's version in arg1, or 2 when the list
 * could not be had.
 */
public final class StoreLoadTask extends AsyncTask<Void, Void, Boolean> {
    public static final String CONFIG_URL = "https://wallpaper.example/wallpaper_3d/Wallpaper_3d_Cfg.txt";
    public Handler handler;
    public WeakReference<wallpaper3dStoreMain> activityRef;
    public ArrayList<WallpaperBean> wallpapers = new ArrayList<>();
    public int version;

    @Override
    protected Boolean doInBackground(Void... voids) {
        // Network, I/O and JSON errors all end in the catch and return false; beans parsed before
        // the failure stay in wallpapers.
        try {
            HttpURLConnection connection = (HttpURLConnection) new URL(CONFIG_URL).openConnection();
            // Connecting and each read may wait up to 15 s before failing.
            connection.setConnectTimeout(15000);
            connection.setReadTimeout(15000);
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            try (InputStream in = connection.getInputStream()) {
                byte[] buffer = new byte[8192];
                int n;
                // read returns -1 at end of stream, which ends the loop.
                while ((n = in.read(buffer)) > 0) {
                    out.write(buffer, 0, n);
                }
            } finally {
                connection.disconnect();
            }
            String line = out.toString("UTF-8").trim();
            JSONObject config = new JSONObject(line);
            // A missing "wallpaper_3d" array throws, so the whole load fails; so does any entry
            // without wallpaper_name or wallpaper_3d_id.
            JSONArray list = config.getJSONArray("wallpaper_3d");
            for (int i = 0; i < list.length(); i++) {
                JSONObject item = list.getJSONObject(i);
                WallpaperBean bean = new WallpaperBean();
                bean.name = item.getString("wallpaper_name");
                bean.type = item.getInt("wallpaper_3d_id");
                // An absent prime_tag counts as 0, so the entry is not prime; any positive value
                // marks it prime.
                bean.isPrime = item.optInt("prime_tag", 0) > 0;
                JSONArray tabs = item.optJSONArray("tab");
                for (int j = 0; tabs != null && j < tabs.length(); j++) {
                    bean.tabs.add(tabs.optString(j));
                }
                // Characters in the allowed set stay as they are, so a full URL keeps its scheme,
                // slashes and query, while a space becomes %20.
                bean.url = Uri.encode(item.optString("wallpaper_url"), "-![.:/,%?&=]");
                bean.previewUrl = Uri.encode(item.optString("wallpaper_preview"), "-![.:/,%?&=]");
                wallpapers.add(bean);
            }
            // An absent version reads as 0.
            version = config.optInt("version", 0);
            Context context = activityRef.get();
            // The config file is written only while the activity is still referenced; the result
            // is true either way.
            if (context != null) {
                wallpaper3dStoreMain.writeConfigFile(context, line);
            }
            return true;
        } catch (Exception e) {
            return false;
        }
    }

    @Override
    protected void onPostExecute(Boolean loaded) {
        // No message is sent once the activity is collected or finishing, so a closed store is not
        // updated.
        if (activityRef.get() == null || activityRef.get().isFinishing()) {
            return;
        }
        if (loaded) {
            // Success carries the version in arg1; failure is the bare message 2.
            handler.obtainMessage(1, version, 0).sendToTarget();
        } else {
            handler.sendEmptyMessage(2);
        }
    }
}
