package unnamed;

import android.webkit.JavascriptInterface;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

import launcher.note10.H5game.H5GameBrowser;

/**
 * Kind 8: the JavaScript bridge of an H5 game. register puts it into the game's WebView under the
 * game's name, and the page's calls reach the registered GameCallback on the main thread. Kinds 1
 * and 7 are the callbacks of the games that only show the between-games ad when a round begins.
 * Kind 0 (CacheHolder) is the cache of animation files fetched by URL, kept in the folder that
 * its host (ContextBackend) gives.
 */
public class JsBridge implements GameCallback, ValueChangeListener {
    public final int kind;
    public final Object host;
    private GameCallback callback;

    public JsBridge(Object host, int kind) {
        this.host = host;
        this.kind = kind;
    }

    public void register(String name, GameCallback callback) {
        this.callback = callback;
        ((H5GameBrowser) host).webView.addJavascriptInterface(this, name);
    }

    @JavascriptInterface
    public void gameStart() {
        ((H5GameBrowser) host).runOnUiThread(() -> callback.onGameStarted());
    }

    @JavascriptInterface
    public void refresh() {
        ((H5GameBrowser) host).runOnUiThread(() -> callback.refreshView());
    }

    @Override
    public void onGameStarted() {
        ((H5GameBrowser) host).showAdIfNeeded();
    }

    /** Kind 0: the folder of the cached animation files. */
    public File getCacheDir() {
        return ((ContextBackend) host).getCacheDir();
    }

    /** The cache file name of url: ".temp" before the extension while it is being written. */
    public static String cacheFileName(String url, FileExtension extension, boolean temp) {
        return "anim_cache_" + url.replaceAll("\\W+", "") + (temp ? ".temp" : "") + extension.extension;
    }

    /** Kind 0: writes stream into url's temporary cache file and returns that file. */
    public File writeTempCacheFile(String url, InputStream stream, FileExtension extension) throws IOException {
        File file = new File(getCacheDir(), cacheFileName(url, extension, true));
        try (OutputStream out = new FileOutputStream(file)) {
            byte[] buffer = new byte[8192];
            int read;
            while ((read = stream.read(buffer)) != -1) {
                out.write(buffer, 0, read);
            }
        } finally {
            stream.close();
        }
        return file;
    }

    /**
     * A slider of the icon studio's logo sheet moved (kind 11, host the LogoEditBottomFragment):
     * angle -180..180 (progress - 180), offsets -0.5..0.5 and size 0..1 of the logo.
     */
    @Override
    public void onPropertyChanged(String key, float value) {
        if (kind != 11) {
            return;
        }
        LogoEditBottomFragment fragment = (LogoEditBottomFragment) host;
        com.galnerel.edit.studio.bean.Logo logo = fragment.getLogo();
        switch (key) {
            case "angle":
                logo.setRotation(value - 180f);
                break;
            case "move_x":
                logo.getOffset().setDx((value - 50f) / 100f);
                break;
            case "move_y":
                logo.getOffset().setDy((value - 50f) / 100f);
                break;
            case "scale":
                logo.setSize(value / 100f);
                break;
            default:
                return;
        }
        Helpers.applyChanges(fragment.getContext());
    }
}
