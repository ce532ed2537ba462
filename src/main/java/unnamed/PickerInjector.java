package unnamed;

import android.app.Activity;
import android.content.Context;

/** What the icon customization screen shares across its sections, made once when first asked. */
public final class PickerInjector {
    private static PickerInjector sInstance;

    public WallpaperStore wallpaperStore;
    public DispatcherKey sectionFactory;
    public ValueConverter statusChecker;

    public static synchronized PickerInjector getInstance() {
        if (sInstance == null) {
            sInstance = new PickerInjector();
        }
        return sInstance;
    }

    public LoadingDialog getLoadingDialog(Activity activity) {
        return new LoadingDialog(activity);
    }

    /** The wallpaper calls that read the system wallpaper's own file. */
    public WallpaperManagerCompat getWallpaperManager(Context context) {
        return new WallpaperManagerCompat(context);
    }
}
