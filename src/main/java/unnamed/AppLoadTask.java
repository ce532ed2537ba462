package unnamed;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.PointF;
import android.os.AsyncTask;
import android.view.WindowManager;

import com.welrovan.select.activities.SelectAppsActivity;
import com.welrovan.theme.store.ThemeDownloadActivity;

import java.lang.ref.WeakReference;
import java.util.ArrayList;

/**
 * Kind 0: loads the launchable apps for the app picker off the main thread and hands them to it.
 * Kind 1: sets the picture at the given path (a theme's wallpaper) as the wallpaper off the main
 * thread, then lets the theme's download screen close.
 */
public final class AppLoadTask extends AsyncTask<Object, Void, Object> {
    public final int kind;
    public WeakReference<Activity> activityRef;

    public AppLoadTask(int kind) {
        this.kind = kind;
    }

    @Override
    protected Object doInBackground(Object... params) {
        Activity activity = activityRef == null ? null : activityRef.get();
        if (kind == 0) {
            return activity == null ? null : SelectAppsActivity.loadApps(activity.getApplicationContext());
        }
        Bitmap bitmap = BitmapFactory.decodeFile((String) params[0]);
        if (activity == null || bitmap == null) {
            return false;
        }
        Context context = activity.getApplicationContext();
        PointF size = WallpaperUtils.getScreenSize((WindowManager) context.getSystemService(Context.WINDOW_SERVICE));
        WallpaperUtils.setWallpaper(context, WallpaperUtils.cropBitmap(bitmap, size), size);
        return true;
    }

    @Override
    protected void onPostExecute(Object result) {
        Activity activity = activityRef == null ? null : activityRef.get();
        if (kind == 0) {
            if (activity instanceof SelectAppsActivity && result != null) {
                ((SelectAppsActivity) activity).onAppsLoaded((ArrayList) result);
            }
            return;
        }
        if (activity instanceof ThemeDownloadActivity) {
            ((ThemeDownloadActivity) activity).onNoWallpaper();
        }
    }
}
