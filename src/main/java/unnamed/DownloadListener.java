/*
 * Download callback that ignores errors and progress and, on success, hands the result to the
 * fragment's activity on the UI thread.
 */
package unnamed;

import android.app.Activity;
import android.view.View;

import com.lib.request.Request;

public final class DownloadListener implements Request.DownloadCallback {
    
    public final DownloadFragment fragment;
    
    public final View view;
    
    public final String url;
    
    public final DownloadTarget callbackTarget;
    
    public final int requestCode;

    public DownloadListener(final DownloadFragment fragment, final View view, final String url, final DownloadTarget callbackTarget, final int requestCode) {
        this.fragment = fragment;
        this.view = view;
        this.url = url;
        this.callbackTarget = callbackTarget;
        this.requestCode = requestCode;
    }

    @Override
    public final void onError() {
    }

    @Override
    public final void onProgress(final long n, final long n2) {
    }

    @Override
    public final void onSuc() {
        final DownloadFragment fragment = this.fragment;
        final Activity activity = fragment.getActivity();
        // A fragment with no activity (for example, once detached) drops the success result
        // silently.
        if (activity == null) {
            return;
        }
        // The stored view, URL, target and request code are passed on unchanged, so the UI-thread
        // runnable sees the same request that started the download.
        activity.runOnUiThread(new DownloadResultRunnable(fragment, this, this.view, this.url, this.callbackTarget, this.requestCode));
    }
}
