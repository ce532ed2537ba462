package com.cyratra.android;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.FrameLayout;

import com.cyratra.android.listeners.TBLClassicListener;

/**
 * Stand-in for the news-feed SDK's feed unit: a web view that shows the feed. No feed service
 * can be had, so a fetch shows an empty feed, and the listener hears that it arrived.
 */
public class TBLClassicUnit extends FrameLayout {
    private final WebView mWebView;
    private TBLClassicListener mListener;

    public TBLClassicUnit(Context context, AttributeSet attrs) {
        super(context, attrs);
        mWebView = new WebView(context);
        addView(mWebView, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
    }

    void setListener(TBLClassicListener listener) {
        mListener = listener;
    }

    public WebView getTBLWebView() {
        return mWebView;
    }

    public void fetchContent() {
        mWebView.loadData("<html><body></body></html>", "text/html", "utf-8");
        new Handler(Looper.getMainLooper()).post(() -> {
            if (mListener != null) {
                mListener.onAdReceiveSuccess();
            }
        });
    }

    public void refresh() {
        fetchContent();
    }
}
