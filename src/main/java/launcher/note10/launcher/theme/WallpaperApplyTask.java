/*
 * Sets an image file as the device wallpaper in the background, then closes the apply dialog and
 * refreshes the grid. The file at the first path argument is decoded and scaled to the screen
 * size. It is then set as the system wallpaper, and also as the lock-screen wallpaper on Android N
 * and later.
 */
package launcher.note10.launcher.theme;

import android.app.WallpaperManager;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.PointF;
import android.os.AsyncTask;
import android.os.Build;
import android.view.WindowManager;

import unnamed.BitmapLoader;
import unnamed.WallpaperUtils;

final class WallpaperApplyTask extends AsyncTask<String, Void, Void> {
    final MineThemeTabView owner;

    public WallpaperApplyTask(MineThemeTabView tabView) {
        owner = tabView;
    }

    @Override
    public final Void doInBackground(String... strings) {
        Bitmap bitmap = BitmapLoader.decodeFile(strings[0]);
        // A file that fails to decode skips the wallpaper steps, but onPostExecute still closes
        // the dialog.
        if (bitmap != null) {
            MineThemeTabView tabView = owner;
            MineThemeTabView.getContext(tabView).getResources();
            WindowManager wm = (WindowManager) MineThemeTabView.getContext(tabView).getSystemService(Context.WINDOW_SERVICE);
            PointF screen = WallpaperUtils.getScreenSize(wm);
            Bitmap combine = WallpaperUtils.scaleToScreen(bitmap, screen);
            WallpaperUtils.setWallpaper(MineThemeTabView.getContext(tabView), combine, screen);
            // FLAG_LOCK exists only from API 24, hence the version check.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                WallpaperUtils.setWallpaperForFlag(MineThemeTabView.getContext(tabView), combine, screen,
                        WallpaperManager.FLAG_LOCK);
            }
            WallpaperUtils.onWallpaperApplied(MineThemeTabView.getContext(tabView));
        }
        return null;
    }

    @Override
    protected final void onPostExecute(Void nothing) {
        // Runs on the main thread after the background work, so the dialog and adapter are touched
        // there.
        MineThemeTabView.dismissProgressAndRefresh(owner);
        super.onPostExecute(nothing);
    }
}
