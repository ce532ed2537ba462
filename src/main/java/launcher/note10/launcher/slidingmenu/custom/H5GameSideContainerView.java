/*
 * Embeds a game web page in the sidebar and sends game detail links to a separate browser
 * activity. onFinishInflate looks up the H5GameWebView and caches its WebSettings.
 * onAttachedToWindow then configures those settings, installs a WebViewClient and a
 * GameChromeClient, and loads the start page, so this setup and the page load repeat on every
 * attach. Both fields are read through getters that check for null first, so onFinishInflate must
 * run before the view is attached.
 */
package launcher.note10.launcher.slidingmenu.custom;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.util.AttributeSet;
import android.webkit.WebChromeClient;
import android.webkit.WebResourceRequest;
import android.webkit.WebResourceResponse;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import androidx.constraintlayout.widget.ConstraintLayout;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

import launcher.note10.H5game.ThirdH5GameBrowser;
import launcher.note10.H5game.view.H5GameWebView;
import launcher.note10.launcher.R;

import unnamed.CommonUtils;
import unnamed.GameChromeClient;
import unnamed.StringUtils;

public final class H5GameSideContainerView extends ConstraintLayout {

    /**
     * Fixed at 0 by the static initializer at the end of the class.
     */
    public static final int DEFAULT_VALUE;

    public WebSettings webSettings;

    public H5GameWebView gameWebView;

    /**
     * When the field is null, the getter hands the field name to CommonUtils.throwNotInitialized;
     * callers depend on onFinishInflate having set it.
     */
    public final H5GameWebView getGameWebView() {
        H5GameWebView gameWebView = this.gameWebView;
        if (gameWebView == null) {
            CommonUtils.throwNotInitialized("gameWebView");
        }

        return gameWebView;
    }

    public final WebSettings getWebSettings() {
        WebSettings webSettings = this.webSettings;
        if (webSettings == null) {
            CommonUtils.throwNotInitialized("webSettings");
        }

        return webSettings;
    }

    @Override
    public final void onFinishInflate() {
        super.onFinishInflate();
        // The cast assumes that the layout's h5_weview child is an H5GameWebView.
        this.gameWebView = (H5GameWebView) this.findViewById(R.id.h5_weview);
        WebSettings settings = this.getGameWebView().getSettings();
        this.webSettings = settings;
    }

    @Override
    public final void onAttachedToWindow() {
        super.onAttachedToWindow();
        // Runs on each attach, so a view that is detached and reattached ends up with the same
        // configuration and reloads the start page.
        this.getWebSettings().setJavaScriptEnabled(true);
        this.getWebSettings().setDomStorageEnabled(true);
        this.getWebSettings().setPluginState(WebSettings.PluginState.ON);
        this.getWebSettings().setRenderPriority(WebSettings.RenderPriority.HIGH);
        this.getWebSettings().setMixedContentMode(WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE);
        // Wide viewport together with overview mode fits the page's layout width to the view.
        this.getWebSettings().setUseWideViewPort(true);
        this.getWebSettings().setLoadWithOverviewMode(true);
        this.getWebSettings().setSupportZoom(false);
        this.getWebSettings().setDisplayZoomControls(false);
        this.getWebSettings().setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);
        this.getWebSettings().supportMultipleWindows();
        this.getWebSettings().setDomStorageEnabled(true);
        this.getWebSettings().setDatabaseEnabled(true);
        this.getGameWebView().setVerticalScrollBarEnabled(false);
        this.getGameWebView().setHorizontalScrollBarEnabled(false);

        this.getWebSettings().setAllowFileAccess(true);
        this.getWebSettings().setNeedInitialFocus(true);
        // Lets page scripts open windows without a user gesture.
        this.getWebSettings().setJavaScriptCanOpenWindowsAutomatically(true);
        this.getWebSettings().setLoadsImagesAutomatically(true);

        this.getWebSettings();
        this.getGameWebView().setWebViewClient((WebViewClient) (new WebViewClient() {

            public void onReceivedError(@NotNull WebView view, int errorCode, @NotNull String description, @NotNull String failingUrl) {

                super.onReceivedError(view, errorCode, description, failingUrl);
                // The two checks are independent, so either a 404 code or a description containing
                // "ERR" replaces the page body with the failure text.
                if (errorCode == 404) {
                    view.loadUrl("javascript:document.body.innerHTML=\"connection fails\uff01\"");
                }

                if (StringUtils.contains(description, "ERR")) {
                    view.loadUrl("javascript:document.body.innerHTML=\"connection fails\uff01\"");

                }

            }

            public boolean shouldOverrideUrlLoading(@NotNull WebView view, @NotNull WebResourceRequest request) {
                // A null request becomes the string "null", which does not match, so default
                // loading handles it.
                String url = String.valueOf(request != null ? request.getUrl() : null);
                // find() matches anywhere in the URL, so only game detail links with a numeric id
                // are intercepted. The captured id is not read; the whole URL is passed as the
                // "url" extra.
                Pattern pattern = Pattern.compile("https://www.amazingbestgame.com/detail.html\\?id=(\\d+)");
                Matcher matcher = pattern.matcher(url);
                if (matcher.find()) {
                    Context context = getContext();
                    Intent webView = new Intent(context, ThirdH5GameBrowser.class);
                    // SINGLE_TOP reuses the browser activity when it is already on top instead of
                    // stacking another one.
                    webView.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
                    webView.putExtra("url", url);
                    context.startActivity(webView);
                    // Returning true stops the WebView from loading the URL itself, while every
                    // other URL goes to the default handling and loads in place.
                    return true;
                } else {

                    return super.shouldOverrideUrlLoading(view, request);
                }
            }

            public void onPageStarted(@NotNull WebView view, @NotNull String url, @Nullable Bitmap facicon) {

                super.onPageStarted(view, url, facicon);

            }

            public void onPageFinished(@NotNull WebView view, @NotNull String url) {
                super.onPageFinished(view, url);

            }

            public void onLoadResource(@NotNull WebView view, @NotNull String url) {

                super.onLoadResource(view, url);
                int defaultValue = DEFAULT_VALUE;
            }

            @Nullable
            public WebResourceResponse shouldInterceptRequest(@NotNull WebView view, @NotNull WebResourceRequest request) {

                return super.shouldInterceptRequest(view, request);
            }
        }));
        // Both clients are installed before the start page loads, so its first load already goes
        // through them.
        this.getGameWebView().setWebChromeClient((WebChromeClient) (new GameChromeClient(2)));
        this.getGameWebView().loadUrl("https://www.amazingbestgame.com");
    }

    public H5GameSideContainerView(@NotNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public H5GameSideContainerView(@NotNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    static {
        DEFAULT_VALUE = 0;
    }
}
