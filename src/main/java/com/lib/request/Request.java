package com.lib.request;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.widget.ImageView;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.lib.request.util.DownloadParser;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.lang.reflect.Type;
import java.math.BigInteger;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import unnamed.DownloadResponse;

/**
 * The content client: fetches content lists (JSON), text, files and images over HTTP
 * (HttpURLConnection) on worker threads, and keeps what it fetched. Texts stay in memory (cache)
 * and on disk, so a list is first answered from disk and then, when the server has a newer one,
 * upgraded; files and images stay on disk under files/request/, a zip unpacked.
 * Callbacks run on a worker thread.
 */
public final class Request {
    /** Texts fetched in this process, by URL. */
    public static final HashMap<String, String> cache = new HashMap<>();

    private static final ExecutorService EXECUTOR = Executors.newFixedThreadPool(4);

    private Request() {
    }

    /** Answers a content list request. */
    public interface Callback<T> {
        /** The list, from the disk cache or, when none, from the server. */
        void onResult(ArrayList<NodeBean<T>> list);

        /** A newer list from the server, after onResult gave the cached one. */
        void onUpgrade(ArrayList<NodeBean<T>> list);

        /** The newer list's JSON, just before onUpgrade(list). */
        default void onUpgrade(String json) {
        }

        /** Nothing cached and the server failed. */
        default void onFail(Throwable throwable) {
        }
    }

    /** Follows a download: progress (bytes so far, total), then success or error. */
    public interface DownloadCallback {
        void onProgress(long current, long total);

        void onSuc();

        void onError();
    }

    public static final class Companion {
        private Companion() {
        }

        /** Answers fetch: onText with the text, or onFail when it can't be had. */
        public interface NewCallback {
            void onFail();

            void onText(String text);
        }

        /**
         * Loads the content list path/name.json under baseUrl, each entry's resources parsed as
         * type, e.g. ("https://h/x/", "magic_finger", "magic_finger") reads
         * https://h/x/magic_finger/magic_finger.json.
         */
        public static <T> void requestNodes(final Context context, String baseUrl, String path, String name,
                final Callback<T> callback, Type type) {
            final String url = baseUrl.trim() + path + "/" + name + ".json";
            final File diskCache = new File(context.getCacheDir(), "request/" + path + "_" + name + ".json");
            final Type listType = TypeToken.getParameterized(ArrayList.class,
                    TypeToken.getParameterized(NodeBean.class, type).getType()).getType();
            EXECUTOR.execute(() -> {
                String cached;
                synchronized (cache) {
                    cached = cache.get(url);
                }
                if (cached != null) {
                    callback.onResult(parseList(cached, listType));
                    return;
                }
                cached = readText(diskCache);
                if (cached != null) {
                    callback.onResult(parseList(cached, listType));
                }
                String fresh;
                ArrayList<NodeBean<T>> list;
                try {
                    fresh = fetchText(url);
                    list = new Gson().fromJson(fresh, listType);
                } catch (IOException | RuntimeException e) {
                    if (cached == null) {
                        callback.onFail(e);
                    }
                    return;
                }
                if (list == null) {
                    list = new ArrayList<>();
                }
                remember(url, fresh, diskCache);
                if (cached == null) {
                    callback.onResult(list);
                } else if (!fresh.equals(cached)) {
                    callback.onUpgrade(fresh);
                    callback.onUpgrade(list);
                }
            });
        }

        public static <T> void requestResources(Context context, String baseUrl, String path, String name,
                Callback<T> callback, Type type) {
            requestNodes(context, baseUrl, path, name, callback, type);
        }

        public static <T> void loadNodeList(Context context, String baseUrl, String path, String name,
                Callback<T> callback, Type type) {
            requestNodes(context, baseUrl, path, name, callback, type);
        }

        public static <T> void loadJson(Context context, String baseUrl, String path, String name,
                Callback<T> callback, Type type) {
            requestNodes(context, baseUrl, path, name, callback, type);
        }

        /** Fetches the text at url; when the server fails, the copy kept from before, if any. */
        public static void fetch(final Context context, final String url, final NewCallback callback) {
            final File diskCache = new File(context.getCacheDir(), "request/" + md5(url));
            EXECUTOR.execute(() -> {
                String text;
                synchronized (cache) {
                    text = cache.get(url);
                }
                if (text == null) {
                    try {
                        text = fetchText(url);
                        remember(url, text, diskCache);
                    } catch (IOException e) {
                        text = readText(diskCache);
                    }
                }
                if (text == null) {
                    callback.onFail();
                } else {
                    callback.onText(text);
                }
            });
        }

        /** Downloads url into target (a zip is unpacked into the folder target). */
        public static void downloadFile(Context context, final String url, final File target,
                final DownloadCallback callback) {
            EXECUTOR.execute(() -> {
                try {
                    download(url, target, callback);
                } catch (IOException e) {
                    callback.onError();
                }
            });
        }

        /**
         * Downloads url into target now, on this thread, reporting to callback (may be null);
         * through DownloadParser, which unpacks a zip.
         */
        public static void download(String url, File target, DownloadCallback callback) throws IOException {
            HttpURLConnection connection = open(url);
            try {
                ArrayList<DownloadCallback> callbacks = new ArrayList<>();
                if (callback != null) {
                    callbacks.add(callback);
                }
                DownloadParser.saveDownload(target, new DownloadResponse(connection), callbacks);
            } finally {
                connection.disconnect();
            }
        }

        /**
         * The image name from the content at url, kept on disk: url is a zip holding name, or
         * the image itself (name null, or the name to keep it under). Null when not there yet.
         */
        public static Bitmap getCachedBitmap(Context context, String name, String url) {
            File file = imageFile(context, name, url);
            return file.isFile() ? BitmapFactory.decodeFile(file.getAbsolutePath()) : null;
        }

        /** As getCachedBitmap, downloading first when needed (on this thread). */
        public static Bitmap loadBitmap(Context context, String name, String url) {
            File file = imageFile(context, name, url);
            if (!file.isFile()) {
                try {
                    download(url, isZip(url) ? file.getParentFile() : file, null);
                } catch (IOException e) {
                    return null;
                }
            }
            return file.isFile() ? BitmapFactory.decodeFile(file.getAbsolutePath()) : null;
        }

        /**
         * Shows the image (see getCachedBitmap) in view: placeholder (a drawable id, 0 none)
         * meanwhile, downloading on a worker; callback (may be null) hears onSuc or onError.
         */
        public static void loadImage(final Context context, final ImageView view, final String name,
                final String url, int placeholder, final DownloadCallback callback) {
            if (placeholder != 0) {
                view.setImageResource(placeholder);
            }
            view.setTag(url);
            EXECUTOR.execute(() -> {
                final Bitmap bitmap = loadBitmap(context, name, url);
                if (bitmap == null) {
                    if (callback != null) {
                        callback.onError();
                    }
                    return;
                }
                view.post(() -> {
                    // A recycled view that now shows another URL keeps its own image.
                    if (url.equals(view.getTag())) {
                        view.setImageBitmap(bitmap);
                    }
                });
                if (callback != null) {
                    callback.onSuc();
                }
            });
        }
    }

    static File imageFile(Context context, String name, String url) {
        File dir = new File(context.getFilesDir(), "request/" + md5(url));
        return new File(dir, name != null ? name : "file");
    }

    static boolean isZip(String url) {
        return url.trim().toLowerCase().endsWith(".zip");
    }

    static HttpURLConnection open(String url) throws IOException {
        HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
        connection.setConnectTimeout(15000);
        connection.setReadTimeout(30000);
        int code = connection.getResponseCode();
        if (code != HttpURLConnection.HTTP_OK) {
            connection.disconnect();
            throw new IOException("HTTP " + code + " for " + url);
        }
        return connection;
    }

    static String fetchText(String url) throws IOException {
        HttpURLConnection connection = open(url);
        try (InputStream in = connection.getInputStream()) {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buffer = new byte[8192];
            int n;
            while ((n = in.read(buffer)) > 0) {
                out.write(buffer, 0, n);
            }
            return new String(out.toByteArray(), StandardCharsets.UTF_8);
        } finally {
            connection.disconnect();
        }
    }

    private static void remember(String url, String text, File diskCache) {
        synchronized (cache) {
            cache.put(url, text);
        }
        diskCache.getParentFile().mkdirs();
        try (OutputStream out = new FileOutputStream(diskCache)) {
            out.write(text.getBytes(StandardCharsets.UTF_8));
        } catch (IOException ignored) {
            // Only the memory copy stays.
        }
    }

    private static String readText(File file) {
        try {
            return file.isFile() ? new String(Files.readAllBytes(file.toPath()), StandardCharsets.UTF_8) : null;
        } catch (IOException e) {
            return null;
        }
    }

    private static <T> ArrayList<NodeBean<T>> parseList(String json, Type listType) {
        try {
            ArrayList<NodeBean<T>> list = new Gson().fromJson(json, listType);
            return list == null ? new ArrayList<>() : list;
        } catch (RuntimeException e) {
            return new ArrayList<>();
        }
    }

    static String md5(String text) {
        try {
            byte[] digest = MessageDigest.getInstance("MD5").digest(text.trim().getBytes(StandardCharsets.UTF_8));
            return String.format("%032x", new BigInteger(1, digest));
        } catch (NoSuchAlgorithmException e) {
            return Integer.toHexString(text.hashCode());
        }
    }
}
