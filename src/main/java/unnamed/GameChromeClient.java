package unnamed;

import android.webkit.WebChromeClient;

/** The chrome client of an H5 games page; kind 2 is the sidebar's card. The page runs with the default dialogs. */
public final class GameChromeClient extends WebChromeClient {
    public final int kind;

    public GameChromeClient(int kind) {
        this.kind = kind;
    }
}
