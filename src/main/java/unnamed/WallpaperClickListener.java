/*
 * Handles two kinds of clicks for the wallpaper cropper, chosen by kind. Kind 0 toasts the
 * wallpaper size, using previewBitmap when present, otherwise sourceBitmap, and doing nothing if
 * both are null. Any other kind either shows a dialog asking which wallpaper to set, when
 * DeviceCheck.supportsWallpaperTargets is true, or starts ThemeAsyncTask on the shared thread
 * pool.
 */
package unnamed;

import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.os.AsyncTask;
import android.view.View;
import android.widget.Toast;

import com.google.android.material.dialog.MaterialAlertDialogBuilder;
import com.google.android.material.shape.MaterialShapeDrawable;
import com.welrovan.theme.store.WallpaperCropperActivity;
import com.welrovan.theme.store.WallpaperSetActivity;

import launcher.note10.launcher.R;

public final class WallpaperClickListener implements View.OnClickListener {

    /**
     * 0 selects the size toast; every other value selects setting the wallpaper.
     */
    public final int kind;
    public final WallpaperCropperActivity activity;

    public WallpaperClickListener(WallpaperCropperActivity activity, int kind) {
        this.kind = kind;
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {
        int kind = this.kind;
        WallpaperCropperActivity activity = this.activity;
        switch (kind) {
            case 0:
                Bitmap bitmap = activity.previewBitmap;
                if (bitmap != null) {
                    // A 1080 by 2340 bitmap, for example, shows "Wallpaper resolution: 1080 x
                    // 2340".
                    String text = "Wallpaper resolution: " + bitmap.getWidth() + " x " + activity.previewBitmap.getHeight();
                    ToastMaker.makeText(activity, Toast.LENGTH_SHORT, text).show();
                    return;
                } else {
                    Bitmap bitmap2 = activity.sourceBitmap;
                    if (bitmap2 != null) {
                        String text2 = "Wallpaper resolution: " + bitmap2.getWidth() + " x " + activity.sourceBitmap.getHeight();
                        ToastMaker.makeText(activity, Toast.LENGTH_SHORT, text2).show();
                        return;
                    }
                    return;
                }
            default:
                if (DeviceCheck.supportsWallpaperTargets()) {
                    // The dialog lists which_wallpaper_options, and ClickHandler, built with this
                    // listener and 5, handles the chosen item.
                    MaterialAlertDialogBuilder builder = new MaterialAlertDialogBuilder(activity, R.style.Theme_MaterialComponents_Light_Dialog_Alert);
                    builder.setTitle(R.string.wallpaper_instructions)
                            .setItems(R.array.which_wallpaper_options, new ClickHandler(this, 5))
                            .show();
                    // Corners are rounded only when the builder's background is a
                    // MaterialShapeDrawable; any other background keeps its default shape.
                    Drawable background = builder.getBackground();
                    if (background instanceof MaterialShapeDrawable) {
                        ((MaterialShapeDrawable) background).setCornerSize(activity.getResources().getDimension(R.dimen.round_corner_28));
                        return;
                    }
                    return;
                }
                // The cast requires the cropper activity to also be a WallpaperSetActivity, or it
                // throws ClassCastException; the task runs in parallel on THREAD_POOL_EXECUTOR
                // rather than the serial executor.
                new ThemeAsyncTask((WallpaperSetActivity) activity, activity, 1).executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR, new Void[0]);
                return;
        }
    }
}
