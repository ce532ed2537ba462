/*
 * Passes VideoResourceManager's download events back to the dialog. Each of the three callbacks
 * looks up the fragment's activity and, only while the fragment is attached, runs a task on that
 * activity's UI thread. If the fragment is detached, the event is dropped without notice.
 */
package launcher.note10.launcher.widget.video;

import android.app.Activity;
import android.content.Context;

import unnamed.ActionRunnable;
import unnamed.BackgroundTask;
import unnamed.ShortcutBubbleRunnable;

public final class VideoWidgetBottomDialogFragment$downloadVideo$1$1 implements VideoResourceManager.DownloadCallback {
    final VideoWidgetBottomDialogFragment fragment;
    /**
     * The context and item are captured when the download starts, so the success task gets the
     * item that was requested even if the dialog's list has changed since.
     */
    final Context context;
    final VideoWidgetBottomDialogFragment.VideoItem videoItem;

    public VideoWidgetBottomDialogFragment$downloadVideo$1$1(VideoWidgetBottomDialogFragment fragment, Context context, VideoWidgetBottomDialogFragment.VideoItem videoItem) {
        this.fragment = fragment;
        this.context = context;
        this.videoItem = videoItem;
    }

    @Override
    public final void onProgress() {
        Activity activity = fragment.getActivity();
        if (activity != null) {
            // runOnUiThread runs the task at once if already on the main thread and otherwise
            // posts it there.
            activity.runOnUiThread(new ActionRunnable(3));
        }
    }

    @Override
    public final void onSuccess() {
        Activity activity = fragment.getActivity();
        if (activity != null) {
            activity.runOnUiThread(new ShortcutBubbleRunnable(context, videoItem, fragment, 11));
        }
    }

    @Override
    public final void onError() {
        Activity activity = fragment.getActivity();
        if (activity != null) {
            activity.runOnUiThread(new BackgroundTask(context, 4));
        }
    }
}
