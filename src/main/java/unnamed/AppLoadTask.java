package unnamed;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.PointF;
import android.os.AsyncTask;
import android.view.WindowManager;

import com.welrovan.theme.store.ThemeDownloadActivity;

import java.lang.ref.WeakReference;

/**
 * Kind 1: sets the picture at the given path (a theme's wallpaper) as the wallpaper off the main
 * thread, then lets the theme's download screen close.
 */
public final class AppLoadTask extends AsyncTask<String, Void, Boolean> {
    public final int kind;
    public WeakReference<Activity> activityRef;

    public AppLoadTask(int kind) {
        this.kind = kind;
    }

    @Override
    protected Boolean doInBackground(String... paths) {
        Activity activity = activityRef == null ? null : activityRef.get();
        Bitmap bitmap = BitmapFactory.decodeFile(paths[0]);
        if (activity == null || bitmap == null) {
            return false;
        }
        Context context = activity.getApplicationContext();
        PointF size = WallpaperUtils.getScreenSize((WindowManager) context.getSystemService(Context.WINDOW_SERVICE));
        WallpaperUtils.setWallpaper(context, WallpaperUtils.cropBitmap(bitmap, size), size);
        return true;
    }

    @Override
    protected void onPostExecute(Boolean done) {
        Activity activity = activityRef == null ? null : activityRef.get();
        if (activity instanceof ThemeDownloadActivity) {
            ((ThemeDownloadActivity) activity).onNoWallpaper();
        }
    }
}
