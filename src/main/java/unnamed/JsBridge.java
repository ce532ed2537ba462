package unnamed;

import android.webkit.JavascriptInterface;

import launcher.note10.H5game.H5GameBrowser;

/**
 * Kind 8: the JavaScript bridge of an H5 game. register puts it into the game's WebView under the
 * game's name, and the page's calls reach the registered GameCallback on the main thread. Kinds 1
 * and 7 are the callbacks of the games that only show the between-games ad when a round begins.
 */
public class JsBridge implements GameCallback {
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
}
