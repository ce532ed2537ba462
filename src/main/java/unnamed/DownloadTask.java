/*
 * Runs a download on a background thread and reports back on the UI thread. Callers set the public
 * fields before execute: kind 0 needs url, savePath, wallpaperName and a non-null files list, and
 * other kinds need url plus targetFile or a VideoPreviewActivity in activity. Progress goes to the
 * optional dialog and button, and the outcome goes to the handler (kind 0) and to the preview
 * activity held in activityRef.
 */
package unnamed;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.os.AsyncTask;
import android.os.Handler;

import com.lib.request.Request;
import com.welrovan.theme.store.livewallpaper.videowallpaper.DownloadProgressButton;
import com.welrovan.theme.store.livewallpaper.videowallpaper.VideoPreviewActivity;

import java.io.File;
import java.io.IOException;
import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Downloads in the background; kind picks what is fetched and who hears of it.
 * Kind 0, a 3D wallpaper: url (a zip of pictures) is unpacked into savePath/wallpaperName, files
 * and result get the picture paths, and handler gets message 3 (4 on a network error).
 * Other kinds download url into targetFile, showing progressDialog (when set) meanwhile; kind 1, a
 * video wallpaper, into its preview's video file, the progress on its button.
 */
public final class DownloadTask extends AsyncTask<Object, Integer, Boolean> {
    /**
     * Picks the branch in doInBackground and onPostExecute; the no-argument constructor's -1 takes
     * the non-zero branch.
     */
    public final int kind;
    public String url;
    public File targetFile;
    public Context context;
    public ProgressDialog progressDialog;
    public int state;
    public Object host;

    public ArrayList<String> files;
    public String savePath;
    public String wallpaperName;
    public Handler handler;
    public LoadingDialog loadingDialog;
    public Object result;

    public DownloadTask() {
        this(-1);
    }

    public DownloadTask(int kind) {
        this.kind = kind;
    }

    @Override
    protected void onPreExecute() {
        // This runs on the UI thread before the download, so the dialog is shown with a 0..100
        // scale that matches the percentages published below.
        if (progressDialog != null) {
            progressDialog.setProgressStyle(ProgressDialog.STYLE_HORIZONTAL);
            progressDialog.setMax(100);
            progressDialog.show();
        }
    }

    @Override
    protected Boolean doInBackground(Object... params) {
        try {
            if (kind == 0) {
                File dir = new File(savePath, wallpaperName);
                Request.Companion.download(url, dir, null);
                // The unpacked names are sorted so the picture paths come out in name order; a
                // null listing, as for a missing folder, leaves the list empty.
                String[] names = dir.list();
                List<String> sorted = new ArrayList<>();
                if (names != null) {
                    Collections.addAll(sorted, names);
                    Collections.sort(sorted);
                }
                for (String name : sorted) {
                    files.add(new File(dir, name).getAbsolutePath());
                }
                // result holds the same list object as files.
                result = files;
            } else {
                // With no targetFile set, the preview activity's video file is used as the target.
                if (targetFile == null && activity instanceof VideoPreviewActivity) {
                    targetFile = ((VideoPreviewActivity) activity).getVideoFile();
                }
                Request.Companion.download(url, targetFile, new Request.DownloadCallback() {
                    @Override
                    public void onProgress(long current, long total) {
                        // The percent is current * 100 / total, so 512 of 2048 bytes gives 25; a
                        // total of 0 or less publishes nothing.
                        if (total > 0) {
                            publishProgress((int) (current * 100 / total));
                        }
                    }

                    @Override
                    public void onSuc() {
                    }

                    @Override
                    public void onError() {
                    }
                });
            }
            return true;
        } catch (IOException e) {
            // Only an IOException turns the result into false.
            return false;
        }
    }

    @Override
    protected void onProgressUpdate(Integer... values) {
        if (progressDialog != null) {
            progressDialog.setProgress(values[0]);
        }
        // The button only moves when progressButton is a DownloadProgressButton; any other object
        // is ignored.
        if (progressButton instanceof DownloadProgressButton) {
            ((DownloadProgressButton) progressButton).setProgress(values[0]);
        }
    }

    @Override
    protected void onPostExecute(Boolean ok) {
        if (progressDialog != null && progressDialog.isShowing()) {
            progressDialog.dismiss();
        }
        // Message 3 reports success and 4 failure, and only for kind 0 with a handler set.
        if (kind == 0 && handler != null) {
            handler.sendEmptyMessage(ok ? 3 : 4);
        }
        // The preview is read through the weak reference, so an activity that is collected or
        // finishing is not told.
        Activity preview = activityRef == null ? null : activityRef.get();
        if (preview instanceof VideoPreviewActivity && !preview.isFinishing()) {
            ((VideoPreviewActivity) preview).onVideoDownloaded(ok);
        }
    }

    /** A video wallpaper download (kind 1): the preview activity, its thumbnail, name and button. */
    public Activity activity;
    public String thumbUrl;
    public String name;
    public Object progressButton;
    public WeakReference<Activity> activityRef;
}
