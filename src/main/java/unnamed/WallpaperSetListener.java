package unnamed;

import android.net.Uri;

import com.lib.request.Request;
import com.welrovan.theme.store.WallpaperCropperActivity;

import java.io.File;

/**
 * Follows the download of a web picture for the crop and set screen: each step moves its
 * progress bar (CallbackDispatcher, which hides it at 100) and the finished file is shown; a
 * failed download reports 1001.
 */
public final class WallpaperSetListener implements Request.DownloadCallback {
    public final WallpaperCropperActivity activity;
    public final File file;

    public WallpaperSetListener(WallpaperCropperActivity activity, File file) {
        this.activity = activity;
        this.file = file;
    }

    @Override
    public void onProgress(long current, long total) {
        if (total > 0) {
            activity.handler.post(new CallbackDispatcher((int) (current * 100 / total), 2, this));
        }
    }

    @Override
    public void onSuc() {
        activity.handler.post(new CallbackDispatcher(100, 2, this));
        activity.loadPicture(Uri.fromFile(file));
    }

    @Override
    public void onError() {
        file.delete();
        activity.handler.post(new CallbackDispatcher(100, 2, this));
        activity.handler.sendEmptyMessage(1001);
    }
}
