/*
 * Keeps one folder per video under the app's storage directory at video_widget/<videoName> and
 * reports on it. downloadVideoZip creates that folder and hands the URL to Request's downloader,
 * passing its progress, success and error events on to a DownloadCallback; getLocalVideos and
 * isVideoDownloaded read the same folder. Each method finds the folder through
 * getVideoStoragePath, so the video name alone decides where files live and what status is shown.
 */
package launcher.note10.launcher.widget.video;

import android.content.Context;
import android.util.Log;

import com.lib.request.PrefUtils;
import com.lib.request.Request;

import java.io.File;
import java.util.Collections;
import java.util.List;

import unnamed.ArrayUtils;
import unnamed.PathFilter;

public final class VideoResourceManager {
    public static void downloadVideoZip(Context context, String zipUrl, String videoName, DownloadCallback callback) {
        // getClass() works as a null check here: a null URL or name throws NullPointerException
        // before any folder is created.
        zipUrl.getClass();
        videoName.getClass();
        File videoDir = getVideoStoragePath(context, videoName);
        videoDir.mkdirs();
        Request.Companion.downloadFile(context, zipUrl, videoDir, new Request.DownloadCallback() {
            @Override
            public final void onProgress(long fileSize, long downloadedSize) {
                // The byte counts are dropped, so callers learn only that progress happened, not
                // how far it has got.
                callback.onProgress();
            }

            @Override
            public final void onSuc() {
                callback.onSuccess();
            }

            @Override
            public final void onError() {
                Log.e("VideoResourceManager", "Download error");
                callback.onError();
            }
        });
    }

    public static File getVideoStoragePath(Context context, String videoName) {
        videoName.getClass();
        return PrefUtils.Companion.getStorageDir(context, "video_widget/" + videoName);
    }

    public static List getLocalVideos(Context context, String videoName) {
        videoName.getClass();
        File videoDir = getVideoStoragePath(context, videoName);
        if (videoDir.exists() && videoDir.isDirectory()) {
            File[] files = videoDir.listFiles(new PathFilter(1));
            if (files != null) {
                return ArrayUtils.asList(files);
            }
        }
        // The shared immutable empty list is returned when the folder is missing, is a plain file,
        // or listFiles fails and returns null.
        return Collections.EMPTY_LIST;
    }

    public static boolean isVideoDownloaded(Context context, String videoName) {
        videoName.getClass();
        File videoDir = getVideoStoragePath(context, videoName);
        if (!videoDir.exists() || !videoDir.isDirectory()) {
            return false;
        }
        File[] files = videoDir.listFiles();
        // Any entry counts, not just those accepted by the filter in getLocalVideos; the empty
        // folder that downloadVideoZip creates before any data arrives reports false.
        return files != null && files.length != 0;
    }

    public interface DownloadCallback {
        void onError();
        void onProgress();
        void onSuccess();
    }
}
