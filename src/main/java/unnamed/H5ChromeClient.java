package unnamed;

import android.webkit.WebChromeClient;

import launcher.note10.H5game.H5GameBrowser;

/** The chrome client of an H5 game's WebView; the page runs with the default dialogs. */
public final class H5ChromeClient extends WebChromeClient {
    public final H5GameBrowser activity;

    public H5ChromeClient(H5GameBrowser activity) {
        this.activity = activity;
    }
}
