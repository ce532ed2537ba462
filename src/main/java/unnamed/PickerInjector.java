package unnamed;

import android.app.Activity;
import android.app.WallpaperManager;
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

    public WallpaperManager getWallpaperManager(Context context) {
        return WallpaperManager.getInstance(context);
    }
}
