/*
 * Asks an ad endpoint for offers in a WorkManager job and caches each offer's images on external
 * cache storage. doWork builds a JSON request from AppConfig, device and locale data and posts it
 * with HttpClient. parseOffers turns the reply into RecommendData items in the static
 * recommendations list and calls downloadMedia for each offer's icon and banner, saving them in a
 * per-offer folder under daxmob_cache. findBigResource later finds a cached banner by that folder
 * name, and openStoreLink opens an offer's store link. The three static fields are shared by every
 * caller and are written by doWork and parseOffers.
 */
package com.galdevel;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.text.TextUtils;
import android.util.Log;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.work.ListenableWorker;
import androidx.work.Worker;
import androidx.work.WorkerParameters;

import java.io.BufferedInputStream;
import java.io.BufferedOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.Serializable;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.ArrayList;
import java.util.LinkedList;
import java.util.Locale;
import java.util.Objects;

import config.AppConfig;
import utils.DeviceUtils;
import utils.HttpClient;
import utils.NetworkUtils;
import utils.StreamUtils;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * WorkManager runs doWork on a background thread, so the blocking network and file work below
 * stays off the main thread.
 */
public class DaxWorker extends Worker {

    /**
     * Holds the offers from the latest reply that had an "offers" array. A reply without that
     * array leaves the previous contents in place.
     */
    public static final LinkedList<RecommendData> recommendations = new LinkedList<>();
    /**
     * Wall-clock milliseconds of the last request for which HttpClient returned a reply; -1 until
     * that first happens.
     */
    public static long lastRequestTime = -1;
    /**
     * Sent twice: as the "ua" field of the device object and as the user agent given to
     * HttpClient.postJson. It stays empty until something assigns it.
     */
    public static String userAgent = "";

    public DaxWorker(@NonNull Context context, @NonNull WorkerParameters workerParams) {
        super(context, workerParams);
    }


    /**
     * Saves an http or https resource as daxmob_cache/<cacheDir>/<name><ext> under the external
     * cache. For example, cacheDir "com.foo", name "logo" and a path ending "icon.png" give
     * daxmob_cache/com.foo/logo.png. Nothing happens when external storage is unavailable, when
     * the path resolves outside daxmob_cache, when the file already exists, or for any other
     * scheme. Errors are printed and swallowed, so callers get no result.
     */
    public static void downloadMedia(Context context, Uri sourceUri, String cacheDir, String name) {
        File cacheRootDir = context.getExternalCacheDir();

        if (cacheRootDir == null) {
            return;
        }

        // cacheDir comes from offer data, so a value such as "../x" would resolve outside the
        // cache root; isWithin rejects that before any folder is created.
        File cacheBaseDir = new File(cacheRootDir.getPath() + File.separator + "daxmob_cache");
        File cacheDirIns = new File(cacheRootDir.getPath() + File.separator + "daxmob_cache" + File.separator + cacheDir);
        if (!isWithin(cacheBaseDir, cacheDirIns)) {
            return;
        }
        // If the folder can't be created, the FileOutputStream open below throws, and that
        // exception is caught.
        cacheDirIns.mkdirs();
        String cacheFilePath = cacheDirIns.getPath();

        String scheme = sourceUri.getScheme();
        if ("http".equals(scheme) || "https".equals(scheme)) {
            String path = sourceUri.getPath();

            // Endings are matched on the URL path alone, without the query and without a dot. A
            // path with none of these endings keeps the bare name, such as "big_resource";
            // findBigResource still finds it because it matches by prefix.
            if (path.endsWith("png")) {
                name += ".png";
            } else if (path.endsWith("jpg")) {
                // kept as .png, the name the offer screen reads the logo under (logo.png)
                name += ".png";
            } else if (path.endsWith("jpeg")) {
                name += ".jpeg";
            } else if (path.endsWith("gif")) {
                name += ".gif";
            } else if (path.endsWith("mp4")) {
                name += ".mp4";
            }

            File cacheFile = new File(cacheFilePath + File.separator + name);
            // The folder comes from the response, so the final file path is checked again after the
            // extension is added.
            if (!isWithin(cacheBaseDir, cacheFile)) {
                return;
            }

            // check file had downloaded
            if (cacheFile.exists()) {
                return;
            }

            cacheFile.getPath();
            String url = sourceUri.toString();

            // start download
            HttpURLConnection conn = null;
            InputStream inputStream = null;
            FileOutputStream fileOutputStream = null;
            try {
                // Stays -1 when the server sends no Content-Length, and the size check below then
                // skips the comparison.
                long length = -1;
                // a failed connection returns before any file is written
                try {
                    conn = (HttpURLConnection) new URL(url).openConnection();
                    conn.setDoInput(true);
                    // Connecting and each read may each block for up to 6 seconds before throwing.
                    conn.setConnectTimeout(6 * 1000);
                    conn.setReadTimeout(6 * 1000);
                    conn.connect();
                    length = conn.getContentLength();
                    inputStream = conn.getInputStream();
                } catch (Exception e) {
                    e.printStackTrace();
                    return;
                }

                try {
                    fileOutputStream = new FileOutputStream(cacheFile);
                    int copySize = copyStream(inputStream, fileOutputStream);

                    // A short copy is only logged and the partial file is kept. For example, with
                    // length 10000 and 6000 bytes copied, the error is logged and a 6000-byte file
                    // remains.
                    if (copySize != length && length != -1) {
                        Log.e("DaxWorker", "Download incomplete" + " bytesCopied=" + copySize + ", length" + length);
                    }
                    fileOutputStream.flush();
                    fileOutputStream.close();
                } catch (Exception e) {
                    e.printStackTrace();
                } finally {
                    StreamUtils.closeOutput(fileOutputStream);
                }
            } catch (Exception e) {
                e.printStackTrace();
            } finally {
                // The early return after a failed connect also passes through this finally, so the
                // stream and connection are released on every path.
                StreamUtils.closeInput(inputStream);
                if (conn != null) {
                    conn.disconnect();
                }
            }
        }
    }

    /**
     * Compares canonical paths, which resolve ".." and symlinks, so "daxmob_cache/../x" fails the
     * check. Adding the separator stops a sibling such as "daxmob_cache2" from passing the prefix
     * test. A canonicalisation error counts as outside.
     */
    private static boolean isWithin(File baseDir, File file) {
        try {
            String basePath = baseDir.getCanonicalPath();
            String filePath = file.getCanonicalPath();
            return filePath.equals(basePath) || filePath.startsWith(basePath + File.separator);
        } catch (IOException e) {
            return false;
        }
    }

    /**
     * Copies in 8192-byte chunks and returns the bytes written before end of stream or the first
     * error. Both streams are closed in every case, and closing the buffered wrappers also closes
     * the streams they wrap.
     */
    public static int copyStream(InputStream inputStream, OutputStream outputStream) {
        byte[] bytes = new byte[8192];
        int readCount;
        int total = 0;
        BufferedInputStream in = new BufferedInputStream(inputStream, 8192);
        BufferedOutputStream out = new BufferedOutputStream(outputStream, 8192);
        try {
            while ((readCount = in.read(bytes, 0, 8192)) != -1) {
                out.write(bytes, 0, readCount);
                total += readCount;
            }
            out.flush();
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            try {
                out.close();
                in.close();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return total;
    }


    /**
     * Fails only when the app key or placement id is missing. Otherwise it reports success even
     * when the request or parsing fails, so WorkManager doesn't retry after network errors.
     */
    @Override
    @NonNull
    public final ListenableWorker.Result doWork() {
        Context context = getApplicationContext();
        if (TextUtils.isEmpty(AppConfig.appKey) || TextUtils.isEmpty(AppConfig.placementId)) {
            return Result.failure();
        }

        String url = "https://bid.adnetwork.example/ad/bid?appkey={appkey}&placementid={placementid}";
        // Key and placement id are put into the URL by plain string replacement.
        url = url.replace("{appkey}", AppConfig.appKey).replace("{placementid}", AppConfig.placementId);

        JSONObject obj = new JSONObject();
        JSONObject appConfigObj = new JSONObject();
        JSONObject deviceConfigObj = new JSONObject();

        // Each section has its own try block, so a JSON error in one section only drops that
        // section from the request.
        try {
            // load app info
            appConfigObj.put("cversion", AppConfig.clientVersion);
            appConfigObj.put("cname", AppConfig.clientName);
            appConfigObj.put("appid", context.getPackageName());
            appConfigObj.put("appname", AppConfig.appName);
            appConfigObj.put("adv_id", DeviceUtils.getAdvertisingId(context));
            obj.put("app", appConfigObj);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        // fill device info
        try {
            deviceConfigObj.put("pversion", 1);
            deviceConfigObj.put("os", "android");
            deviceConfigObj.put("ua", userAgent);
            // Upper-case country code, or an empty string when the default locale has no country.
            String local = Locale.getDefault().getCountry().toUpperCase();
            if (local == null) {
                local = "error";
            }
            deviceConfigObj.put("local", local);
            deviceConfigObj.put("lang", Locale.getDefault().getLanguage());
            deviceConfigObj.put("sys_name", getAndroidVersion());
            deviceConfigObj.put("sys_code", Build.VERSION.SDK_INT);
            // Every connection that isWifi doesn't report as WiFi is sent as "GPRS".
            deviceConfigObj.put("net_type", NetworkUtils.isWifi() ? "WIFI" : "GPRS");
            deviceConfigObj.put("mode", Build.MODEL);
            obj.put("device", deviceConfigObj);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        // fill size info
        try {
            // Requests one native slot of 720 by 720. Replies are read back under the same
            // "native1" key in parseOffers.
            JSONObject sizeObj = new JSONObject();
            JSONObject nativeObj = new JSONObject();
            nativeObj.put("w", 720);
            nativeObj.put("h", 720);
            sizeObj.put("native1", nativeObj);
            obj.put("imp", sizeObj);
        } catch (JSONException e) {
            e.printStackTrace();
        }

        try {
            // Blocks this worker thread. If postJson throws, recommendations and lastRequestTime
            // keep their previous values; parse errors are caught inside parseOffers, so the time
            // is still updated then.
            String result = HttpClient.postJson(url, userAgent, obj);
            parseOffers(context, result);
            lastRequestTime = System.currentTimeMillis();
        } catch (Exception e) {
            // request failures are ignored
        }


        return Result.success();
    }

    /**
     * Returns the first file in daxmob_cache/<pack> whose name starts with "big_resource", which
     * is the banner downloadMedia saved with any extension. Returns null when external storage is
     * unavailable, pack resolves outside the cache, the folder is missing or no file matches. pack
     * must be the folder name parseOffers used: the package name, or the title when the package
     * name is empty.
     */
    @Nullable
    public static File findBigResource(Context context, String pack) {

        File cacheRootDir = context.getExternalCacheDir();
        if (cacheRootDir == null) {
            return null;
        }

        File cacheDir = new File(cacheRootDir + File.separator + "daxmob_cache" + File.separator + pack);
        if (!isWithin(new File(cacheRootDir + File.separator + "daxmob_cache"), cacheDir)) {
            return null;
        }
        if (!cacheDir.exists()) {
            return null;
        }
        File[] files = cacheDir.listFiles();
        for (int i = 0; i < files.length; i++) {
            if (files[i].getName().startsWith("big_resource")) {
                return files[i];
            }
        }

        return null;
    }

    /**
     * First tries the Play Store package, then any app that handles the URI. Each attempt is
     * retried once with FLAG_ACTIVITY_NEW_TASK if the first start throws, and that flag stays set
     * for the second attempt. Returns false only when both retries end in
     * ActivityNotFoundException.
     */
    public static boolean openStoreLink(DaxRecommendActivity context, String appStoreLink) {
        Intent i = new Intent(Intent.ACTION_VIEW);
        i.setData(Uri.parse(appStoreLink));
        i.setPackage("com.android.vending");

        // first attempts with google play
        boolean success = true;
        try {
            context.startActivity(i);
        } catch (Exception e) {
            try {
                i.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                context.startActivity(i);
            } catch (ActivityNotFoundException ex) {
                success = false;
            }
        }

        if (!success) {
            i.setData(Uri.parse(appStoreLink));
            // Clearing the package lets the system pick any handler, for example a browser for an
            // https link.
            i.setPackage(null);
            // second attempts with default
            success = true;
            try {
                context.startActivity(i);
            } catch (Exception e) {
                try {
                    i.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    context.startActivity(i);
                } catch (ActivityNotFoundException ex) {
                    success = false;
                }
            }

            if (!success) {
                return false;
            }
        }

        return true;
    }

    /**
     * Maps API levels 21 to 33 to a release label for the request; every other level reports
     * "unknown".
     */
    private static String getAndroidVersion() {
        String version = "";
        switch (Build.VERSION.SDK_INT) {
            case 21:
                version = "5.0";
                break;
            case 22:
                version = "5.1";
                break;
            case 23:
                version = "6.0";
                break;
            case 24:
                version = "7.0";
                break;
            case 25:
                version = "7.1";
                break;
            case 26:
                version = "8.0";
                break;
            case 27:
                version = "8.1";
                break;
            case 28:
                version = "9.0";
                break;
            case 29:
                version = "10.0";
                break;
            case 30:
                version = "11.0";
                break;
            case 31:
                version = "12.0";
                break;
            case 32:
                version = "12L";
                break;
            case 33:
                version = "13.0";
                break;
            default:
                version = "unknown";
        }

        return version;
    }

    /**
     * Parses the reply, replaces recommendations with one item per offer that has a "native1"
     * object, and downloads that offer's media synchronously on the calling thread. Any exception
     * stops parsing and is printed, and offers already pushed stay in the list.
     */
    public static void parseOffers(Context context, String response) {
        try {
            JSONObject obj = new JSONObject(response);

            obj.optString("msg");

            obj.optInt("status");

            JSONArray offersArray = obj.optJSONArray("offers");
            if (offersArray == null) {
                return;
            }

            // Cleared only once an offers array is present, so a reply without offers keeps the
            // previous list.
            recommendations.clear();
            for (int i = 0; i < offersArray.length(); i++) {
                JSONObject offerObj = offersArray.optJSONObject(i);
                // Offers without "native1" add nothing to the list.
                JSONObject nativeObj = offerObj.optJSONObject("native1");
                if (nativeObj != null) {
                    nativeObj.toString();
                    RecommendData data = new RecommendData();
                    data.title = nativeObj.optString("title", "");
                    data.iconUrl = nativeObj.optString("icon", "");
                    data.bannerUrl = nativeObj.optString("banner", "");
                    data.description = nativeObj.optString("desc", "");
                    // An offer without a rating gets 5.
                    data.rating = (float) nativeObj.optDouble("rating", 5);
                    data.packageName = nativeObj.optString("appid", "");
                    data.callToAction = nativeObj.optString("cta", "");
                    data.clickUrl = nativeObj.optString("click_url", "");
                    data.deepLinkUrl = nativeObj.optString("deeplink_url", "");

                    // This folder name ties the downloaded files to the offer; findBigResource
                    // must be given the same value.
                    String folderName;
                    if (TextUtils.isEmpty(data.packageName)) {
                        folderName = data.title;
                    } else {
                        folderName = data.packageName;
                    }

                    // An empty or non-http URL has no usable scheme, so downloadMedia skips it and
                    // the offer is still added without that file.
                    downloadMedia(context, Uri.parse(data.iconUrl), folderName, "logo");
                    downloadMedia(context, Uri.parse(data.bannerUrl), folderName, "big_resource");

                    // Each "stat" array is copied entry by entry into the matching list. optString
                    // gives "" for null entries and the text form of numbers.
                    JSONObject statObj = offerObj.optJSONObject("stat");
                    if (statObj != null) {
                        JSONArray c_Arr = statObj.optJSONArray("click_callback");
                        if (c_Arr != null && c_Arr.length() > 0) {
                            for (int clk = 0; clk < c_Arr.length(); clk++) {
                                data.clickCallbacks.add(c_Arr.optString(clk));
                            }
                        }
                        JSONArray dlSucArr = statObj.optJSONArray("deeplink_success_callback");
                        if (dlSucArr != null && dlSucArr.length() > 0) {
                            for (int dls = 0; dls < dlSucArr.length(); dls++) {
                                data.deepLinkSuccessCallbacks.add(dlSucArr.optString(dls));
                            }
                        }
                        JSONArray dlFailArr = statObj.optJSONArray("deeplink_fail_callback");
                        if (dlFailArr != null && dlFailArr.length() > 0) {
                            for (int dlf = 0; dlf < dlFailArr.length(); dlf++) {
                                data.deepLinkFailCallbacks.add(dlFailArr.optString(dlf));
                            }
                        }
                        JSONArray impArr = statObj.optJSONArray("imp_callback");
                        if (impArr != null && impArr.length() > 0) {
                            for (int imp = 0; imp < impArr.length(); imp++) {
                                data.impCallbacks.add(impArr.optString(imp));
                            }
                        }
                        JSONArray inArr = statObj.optJSONArray("install_callback");
                        if (inArr != null && inArr.length() > 0) {
                            for (int in = 0; in < inArr.length(); in++) {
                                data.installCallbacks.add(inArr.optString(in));
                            }
                        }
                    }


                    data.toString();
                    // push inserts at the head, so the list holds offers in reverse reply order.
                    recommendations.push(data);
                }

                JSONObject h5Obj = offerObj.optJSONObject("h5");
                if (nativeObj != null) {
                    Objects.toString(h5Obj);
                }

                JSONObject videoObj = offerObj.optJSONObject("video");
                if (nativeObj != null) {
                    Objects.toString(videoObj);
                }
            }

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Holds the fields of one offer, filled by parseOffers. The fields are package-private, so
     * other classes in this package read them directly.
     */
    public static final class RecommendData implements Serializable {
        String title;
        String description;
        String packageName;
        String iconUrl;
        String bannerUrl;
        String clickUrl;
        String fallbackUrl;
        String deepLinkUrl;

        float rating;
        String callToAction;

        ArrayList<String> deepLinkSuccessCallbacks = new ArrayList<>();
        ArrayList<String> deepLinkFailCallbacks = new ArrayList<>();
        ArrayList<String> clickCallbacks = new ArrayList<>();
        ArrayList<String> impCallbacks = new ArrayList<>();
        ArrayList<String> installCallbacks = new ArrayList<>();

        /**
         * Labels differ from field names, for example mAppName shows title and mBigResource shows
         * bannerUrl; fallbackUrl is left out.
         */
        @Override
        public final String toString() {
            return "RecommendData{" +
                    "mAppName='" + this.title + '\'' +
                    ", mDescription='" + this.description + '\'' +
                    ", mPackage='" + this.packageName + '\'' +
                    ", mIconUrl='" + this.iconUrl + '\'' +
                    ", mBigResource='" + this.bannerUrl + '\'' +
                    ", clickUrl='" + this.clickUrl + '\'' +
                    ", deepLinkUrl='" + this.deepLinkUrl + '\'' +
                    ", rating=" + this.rating +
                    ", callToAction='" + this.callToAction + '\'' +
                    ", deepLinkSucUrl='" + this.deepLinkSuccessCallbacks + '\'' +
                    ", deepLinkFailUrl='" + this.deepLinkFailCallbacks + '\'' +
                    ", clickCallbackUrl='" + this.clickCallbacks + '\'' +
                    ", impCallbackUrl='" + this.impCallbacks + '\'' +
                    ", installCallbackUrl='" + this.installCallbacks + '\'' +
                    '}';
        }

    }
}
