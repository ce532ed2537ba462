/*
 * Sets a downloaded wallpaper once its dimensions are reported. The picture is decoded from the
 * asset on a new thread and applied to the home screen, the lock screen or both. The orientation
 * saved in the shared settings manager is then reapplied on the UI thread and cleared.
 */
package unnamed;

import android.app.Activity;
import android.app.WallpaperManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Point;

import com.android.wallpaper.model.NetworkWallpaperInfo;

import java.io.IOException;
import java.io.InputStream;
import java.util.Optional;

/**
 * Sets the icon customization's wallpaper where the user chose in SetWallpaperDialog (0 home
 * screen, 1 lock screen, 2 both) once its size is known; the screen's orientation, locked while
 * the dialog was open, is given back afterwards.
 */
public final class DimensionsCallback {
    public final ColorSettingsManager settingsManager;
    public final Activity activity;
    public final NetworkWallpaperInfo wallpaperInfo;
    public final WallpaperAsset asset;
    public final int destination;
    public final JsBridge callback;

    public DimensionsCallback(ColorSettingsManager settingsManager, Activity activity, NetworkWallpaperInfo wallpaperInfo,
            WallpaperAsset asset, int destination, JsBridge callback) {
        this.settingsManager = settingsManager;
        this.activity = activity;
        this.wallpaperInfo = wallpaperInfo;
        this.asset = asset;
        this.destination = destination;
        this.callback = callback;
    }

    /**
     * Only whether dimensions is null matters here; a null skips setting the wallpaper and just
     * restores the orientation.
     */
    public void onDimensionsDecoded(Point dimensions) {
        if (dimensions == null) {
            restoreOrientation();
            return;
        }
        new Thread(() -> {
            // Destination 0 maps to FLAG_SYSTEM and 1 to FLAG_LOCK; any other value, such as 2,
            // sets both flags.
            int flags = destination == 0 ? WallpaperManager.FLAG_SYSTEM
                    : destination == 1 ? WallpaperManager.FLAG_LOCK : WallpaperManager.FLAG_SYSTEM | WallpaperManager.FLAG_LOCK;
            try (InputStream in = asset.open()) {
                Bitmap bitmap = BitmapFactory.decodeStream(in);
                if (bitmap != null) {
                    // A null crop hint uses the whole bitmap, and true lets the wallpaper be
                    // backed up.
                    WallpaperManager.getInstance(activity).setBitmap(bitmap, null, true, flags);
                }
            } catch (IOException | RuntimeException e) {
                // Errors are only logged, so the orientation is still restored below.
                e.printStackTrace();
            }
            activity.runOnUiThread(this::restoreOrientation);
        }).start();
    }

    /**
     * Clearing savedOrientation after applying it makes any later call do nothing.
     */
    private void restoreOrientation() {
        Optional saved = settingsManager.savedOrientation;
        if (saved.isPresent()) {
            activity.setRequestedOrientation((Integer) saved.get());
            settingsManager.savedOrientation = Optional.empty();
        }
    }
}
