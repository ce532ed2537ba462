/*
 * Plain holder for a WebView reference, set and read by its users.
 */
package unnamed;

import android.webkit.WebView;

public final class WebViewHolder {
    public WebView webView;
}
