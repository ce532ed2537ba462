/*
 * Keeps one process-wide reading of the home wallpaper's primary and secondary colours, taken from
 * WallpaperManager on API 27 and up, and passes colour changes on to registered listeners.
 * getInstance creates the object lazily with the application context; the constructor registers
 * for change callbacks and takes the first reading. onColorsChanged refreshes both colours before
 * it notifies anyone, so listeners read the new values. On older releases both colours stay 0 and
 * no callback is registered.
 */
package launcher.note10.launcher.dynamicui;

import android.app.WallpaperColors;
import android.app.WallpaperManager;
import android.content.Context;
import android.os.Build;

import java.util.ArrayList;

/**
 * The home wallpaper's main and secondary colours (one per process), and who hears that they
 * changed (a new wallpaper).
 */
public class WallpaperColorInfo implements WallpaperManager.OnColorsChangedListener {
    /** Hears that the wallpaper's colours changed. */
    public interface OnChangeListener {
        void onExtractedColorsChanged(WallpaperColorInfo wallpaperColorInfo);
    }

    private static WallpaperColorInfo sInstance;

    private final ArrayList<OnChangeListener> mListeners = new ArrayList<>();
    private int mMainColor;
    private int mSecondaryColor;

    private WallpaperColorInfo(Context context) {
        WallpaperManager manager = WallpaperManager.getInstance(context);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O_MR1) {
            manager.addOnColorsChangedListener(this, null);
            update(manager.getWallpaperColors(WallpaperManager.FLAG_SYSTEM));
        }
    }

    public static synchronized WallpaperColorInfo getInstance(Context context) {
        if (sInstance == null) {
            sInstance = new WallpaperColorInfo(context.getApplicationContext());
        }
        return sInstance;
    }

    private void update(WallpaperColors colors) {
        // Null colours give a main colour of 0; a missing secondary colour falls back to the main
        // one, so a one-colour wallpaper reports the same colour twice.
        mMainColor = colors == null ? 0 : colors.getPrimaryColor().toArgb();
        mSecondaryColor = colors == null || colors.getSecondaryColor() == null ? mMainColor : colors.getSecondaryColor().toArgb();
    }

    public int getMainColor() {
        return mMainColor;
    }

    public int getSecondaryColor() {
        return mSecondaryColor;
    }

    @Override
    public void onColorsChanged(WallpaperColors colors, int which) {
        // Changes that lack the FLAG_SYSTEM bit, such as lock-screen-only changes, are ignored.
        if ((which & WallpaperManager.FLAG_SYSTEM) != 0) {
            update(colors);
            // Iterates over a copy, so a listener may remove itself during its callback.
            for (OnChangeListener listener : new ArrayList<>(mListeners)) {
                listener.onExtractedColorsChanged(this);
            }
        }
    }

    public void addOnChangeListener(OnChangeListener listener) {
        mListeners.add(listener);
    }

    public void removeOnChangeListener(OnChangeListener listener) {
        mListeners.remove(listener);
    }
}
