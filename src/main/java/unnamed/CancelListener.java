/*
 * Dialog cancel handler that stops a running background task of the activity it was created for,
 * with the type code deciding how the activity is cast. A type of 0 treats it as
 * Wallpaper3dPreview and cancels its download task. Any other value treats it as
 * wallpaper3dStoreMain and cancels its load task.
 */
package unnamed;

import android.content.DialogInterface;
import android.os.AsyncTask;

import androidx.appcompat.app.AppCompatActivity;

import com.evmeria.store.Wallpaper3dPreview;
import com.evmeria.store.wallpaper3dStoreMain;

public final class CancelListener implements DialogInterface.OnCancelListener {
    public final AppCompatActivity activity;
    public final int type;

    /**
     * The type must match the activity's real class, because onCancel casts without checking and a
     * mismatch throws ClassCastException.
     */
    public CancelListener(AppCompatActivity activity, int type) {
        this.type = type;
        this.activity = activity;
    }

    @Override
    public final void onCancel(DialogInterface dialogInterface) {
        int i = this.type;
        AppCompatActivity appCompatActivity = this.activity;
        switch (i) {
            case 0:
                // Cancelling the download also finishes the preview activity, whereas the store
                // branch leaves its activity open.
                AsyncTask downloadTask = ((Wallpaper3dPreview) appCompatActivity).downloadTask;
                // Only a non-null task that is not yet cancelled and is still RUNNING is touched;
                // a pending or finished task is left alone.
                if (downloadTask == null || downloadTask.isCancelled() || ((Wallpaper3dPreview) appCompatActivity).downloadTask.getStatus() != AsyncTask.Status.RUNNING) {
                    return;
                }
                ((Wallpaper3dPreview) appCompatActivity).downloadTask.cancel(true);
                ((Wallpaper3dPreview) appCompatActivity).finish();
                return;
            default:
                AsyncTask loadTask = ((wallpaper3dStoreMain) appCompatActivity).loadTask;
                if (loadTask == null || loadTask.isCancelled() || ((wallpaper3dStoreMain) appCompatActivity).loadTask.getStatus() != AsyncTask.Status.RUNNING) {
                    return;
                }
                ((wallpaper3dStoreMain) appCompatActivity).loadTask.cancel(true);
                return;
        }
    }
}
