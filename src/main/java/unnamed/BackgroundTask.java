/*
 * Runs one of several unrelated background jobs, picked by taskId in run(); an instance holds only
 * its Context and id, so it performs exactly one job. Id 0 records in AdManager whether the
 * installer package equals the Play Store package, then marks AdManager initialized. Id 1
 * refreshes recommendation data no more than once per 12 hours, saves the parsed result and queues
 * a TaskRunnable3 with id 0. Id 2 loads a cached JSON file into ScreenMetrics.cachedData under
 * ScreenMetrics.LOCK, and id 3 runs a TaskRunnable3 with id 2 on a new executor. Id 4 shows a
 * failure toast, and any other id queries the wallpaper info.
 */
package unnamed;

import android.app.WallpaperManager;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.text.TextUtils;
import android.widget.Toast;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileReader;
import java.io.IOException;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

public final class BackgroundTask implements Runnable{
    public final int taskId;
    public final Context context;
    public BackgroundTask(Context context, int taskId) {
        this.taskId = taskId;
        this.context = context;
    }
    @Override
    public final void run() {
        switch (taskId) {
            case 0:
                Context launcher = this.context;
                try {
                    String installer = launcher.getPackageManager().getInstallerPackageName(
                            launcher.getPackageName());
                    // TextUtils.equals treats a null installer as unequal to the package name, so
                    // sideloaded installs give false; any exception leaves the flag unchanged.
                    AdManager.fromPlayStore = TextUtils.equals(installer,
                            "com.android.vending");
                } catch (Exception e) {
                } finally {
                    // Runs in finally, so initialized becomes true even when the installer lookup
                    // throws.
                    AdManager.initialized = true;
                }
                return;
            case 1:
                Context ctx = this.context.getApplicationContext();
                SharedPreferences pref;
                try {
                    // If the preferences cannot be opened the job ends without making a request.
                    pref = this.context.getSharedPreferences("mix_ad_pref",
                            Context.MODE_PRIVATE);
                } catch (Exception e) {
                    e.printStackTrace();
                    return;
                }

                // The default of -1 means no earlier request, so the elapsed time comes out huge
                // and the age test passes on the first run.
                long pLastTime = pref.getLong("last_req_times", -1L);
                String folder = StorageUtils.getDirectory(this.context);
                // Proceeds only with a non-empty storage folder and either no saved
                // recommend_data.json or a last request more than 12 h ago (12 × 60 × 60 × 1000 =
                // 43,200,000 ms).
                if (!TextUtils.isEmpty(folder) && (
                        !new File(folder, "recommend_data.json").exists() ||
                                System.currentTimeMillis() - pLastTime > 12 * 60 * 60 * 1000L)
                        && !TextUtils.isEmpty("https://config.example/personal/config.php")) {
                    SharedPreferences appPref = ctx.getSharedPreferences("mix_ad_pref",
                            Context.MODE_PRIVATE);
                    long currentTime = System.currentTimeMillis();
                    long lastTime = appPref.getLong("last_req_times", -1L);
                    // This second test uses the same 43,200,000 ms limit with >=, so a missing
                    // data file alone does not force a request inside the 12-hour window.
                    if (currentTime - lastTime >= 43200000L) {
                        try {
                            Bundle bundle = new Bundle();
                            String gaid = CacheConfig.getAdvertisingId(ctx);
                            bundle.putString("application", LauncherVariantConfig.application);
                            bundle.putString("app_name", LauncherVariantConfig.appName);
                            bundle.putString("placement_id", "recommend");
                            bundle.putString("gaid", gaid);
                            String response = null;
                            byte[] bytes = ToastMaker.encodeBundle(bundle);
                            // A null byte array gives a null response, which skips the parse and
                            // save below.
                            response = bytes != null ? ToastMaker.bytesToString(bytes) : null;
                            // An empty response or the literal "[]" leaves the timestamp
                            // untouched, so the request is tried again on the next run.
                            if (!TextUtils.isEmpty(response) && !TextUtils.equals("[]",
                                    response)) {
                                String result = LauncherVariantConfig.parseResponse(ctx, response);
                                // The timestamp is recorded and the old "recents" and
                                // "recommend_data" entries are dropped before the new result is
                                // saved; commit writes synchronously.
                                appPref.edit().putLong("last_req_times",
                                        currentTime).remove(
                                        "recents").remove("recommend_data").commit();
                                LauncherVariantConfig.saveData(ctx, result);
                            }
                            // The follow-up task is queued whether or not the response was usable,
                            // but not when an exception was thrown.
                            TaskExecutor.execute(new TaskRunnable3(ctx, 0));
                            return;
                        } catch (IOException e2) {
                            e2.printStackTrace();
                            return;
                        } catch (Exception e3) {
                            e3.printStackTrace();
                            return;
                        }
                    }
                }
                return;
            case 2:
                File file = this.context.getExternalCacheDir();
                StringBuilder sb = new StringBuilder();
                if (file != null) {
                    // The cache file is <external cache dir>/da_cache/da_mix.json, and it is read
                    // only when it exists and is non-empty.
                    File daDir = new File(file, "da_cache");
                    File cacheFile = new File(daDir, "da_mix.json");
                    if (cacheFile.exists() && cacheFile.length() > 0) {
                        BufferedReader buffer = null;
                        try {
                            buffer = new BufferedReader(new FileReader(cacheFile));
                            while (true) {
                                String line = buffer.readLine();
                                // readLine returns null at end of file, which also counts as
                                // empty, so reading stops at the end or at the first blank line;
                                // lines are joined with no separator.
                                if (TextUtils.isEmpty(line)) {
                                    break;
                                }
                                sb.append(line);
                            }
                        } catch (IOException e4) {
                            e4.printStackTrace();
                        } finally {
                            if (buffer != null) {
                                try {
                                    buffer.close();
                                } catch (IOException e5) {
                                    e5.printStackTrace();
                                }
                            }
                        }
                    }
                }
                // cachedData is set even when nothing was read, so readers then see an empty
                // string.
                synchronized (ScreenMetrics.LOCK) {
                    ScreenMetrics.cachedData = sb.toString();
                    return;
                }
            case 3:
                Context context = this.context;
                // A fresh executor with no core threads and at most one worker is created for each
                // call.
                new ThreadPoolExecutor(0, 1, 0, TimeUnit.MILLISECONDS, new LinkedBlockingQueue()).execute(
                        new TaskRunnable3(context, 2));
                return;
            case 4:
                // Toast needs a thread with a Looper, so running id 4 on a plain worker thread
                // fails.
                Toast.makeText(this.context, "下载失败: Download failed", Toast.LENGTH_SHORT).show();
                return;
            default:
                Context launcher2 = this.context;
                try {
                    WallpaperManager info = WallpaperManager.getInstance(launcher2);
                    // The returned info is discarded, and any exception is swallowed.
                    info.getWallpaperInfo();
                } catch (Exception e) {
                }
                return;
        }
    }
}
