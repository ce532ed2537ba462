/*
 * Runnable with two unrelated jobs, chosen by which constructor built it. Mode 0 replaces a list's
 * contents with a new list and then refreshes a RecyclerView. Mode 1 writes a retrofit response
 * body to a file through DownloadParser. Any failure in mode 1 is reported through the download
 * callback.
 */
package unnamed;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.lib.request.Request;
import com.lib.request.util.DownloadParser;

import java.io.File;
import java.io.Serializable;
import java.util.ArrayList;

import kotlin.Result.Failure;
import kotlin.Unit;
import retrofit2.Response;

public final class DeferredTask implements Runnable {
    /**
     * The first constructor sets 0 and the second sets 1; run treats every value other than 0 as
     * the download case.
     */
    public final int mode;
    /**
     * The same fields carry different types per mode, and run casts them back according to mode.
     */
    public final ArrayList target;
    public final Serializable payload;
    public final Object source;
    public final Object extra;

    public DeferredTask(ArrayList arrayList, ArrayList arrayList2, RecyclerView recyclerView, View view) {
        this.mode = 0;
        this.target = arrayList;
        this.payload = arrayList2;
        this.source = recyclerView;
        this.extra = view;
    }

    public DeferredTask(File file, Response response, ArrayList arrayList, Request.DownloadCallback downloadCallback) {
        this.mode = 1;
        this.payload = file;
        this.source = response;
        this.target = arrayList;
        this.extra = downloadCallback;
    }

    @Override
    public final void run() {
        Object boxFailure;
        switch (this.mode) {
            case 0:
                ArrayList arrayList = (ArrayList) this.payload;
                RecyclerView recyclerView = (RecyclerView) this.source;
                View view = (View) this.extra;
                // The list is replaced even when the RecyclerView is detached, so the data stays
                // current without a redraw.
                this.target.clear();
                this.target.addAll(arrayList);
                // The view is hidden and the adapter notified only while attached; with a null
                // adapter nothing is refreshed.
                if (recyclerView.isAttachedToWindow()) {
                    view.setVisibility(View.GONE);
                    RecyclerView.Adapter adapter = recyclerView.getAdapter();
                    if (adapter != null) {
                        adapter.notifyDataSetChanged();
                        return;
                    }
                    return;
                }
                return;
            default:
                File file = (File) this.payload;
                Response response = (Response) this.source;
                Request.DownloadCallback downloadCallback = (Request.DownloadCallback) this.extra;
                // This mirrors Kotlin's runCatching: success yields Unit and any Throwable is
                // wrapped in a Failure.
                try {
                    DownloadParser.saveDownload(file, (DownloadResponse) response.body(), this.target);
                    boxFailure = Unit.INSTANCE;
                } catch (Throwable th) {
                    boxFailure = new Failure(th);
                }
                // Only a failure reaches the callback; a successful save calls nothing on it.
                if (ResultUtils.exceptionOrNull(boxFailure) != null) {
                    downloadCallback.onError();
                    return;
                }
                return;
        }
    }
}
