package unnamed;

import android.app.Activity;
import android.content.Context;

import java.util.Optional;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * The colour settings of the icon customization: whether saved colours are applied (store), the
 * provider's colour rows (configTable) and the worker that syncs them. The fragment also makes one
 * per wallpaper pick, which keeps the screen orientation locked while it asks where to set it.
 */
public final class ColorSettingsManager {
    private static ColorSettingsManager sInstance;

    public final Object executor;
    public final Object store;
    public final Object configTable;
    public final Context context;
    public final WallpaperStore wallpaperStore;
    public final LoadingDialog loadingDialog;
    public Optional savedOrientation = Optional.empty();

    private ColorSettingsManager(Context context) {
        this.context = context.getApplicationContext();
        ExecutorService worker = Executors.newSingleThreadExecutor();
        this.executor = worker;
        this.store = new ColorSettingsStore(this.context);
        this.configTable = new ColorConfigTable(this.context);
        this.wallpaperStore = null;
        this.loadingDialog = null;
    }

    public ColorSettingsManager(WallpaperStore wallpaperStore, LoadingDialog loadingDialog) {
        this.context = wallpaperStore.context;
        this.executor = null;
        this.store = null;
        this.configTable = null;
        this.wallpaperStore = wallpaperStore;
        this.loadingDialog = loadingDialog;
    }

    public static synchronized ColorSettingsManager getInstance(Context context) {
        if (sInstance == null) {
            sInstance = new ColorSettingsManager(context);
        }
        return sInstance;
    }

    /** Made before the sections, so the colour section finds it. */
    public static void prepare(Activity activity) {
        getInstance(activity);
    }

    /** Whether a preview colour config is kept. */
    public boolean hasSavedColors() {
        ColorPresetParams params = new ColorPresetParams(context);
        params.previewMode = true;
        String config = params.readConfig();
        return config != null && !"[]".equals(config) && !"{}".equals(config);
    }

    /**
     * Marks the saved colours as applied (true), or resets both colour rows to the launcher's own
     * colours (false); false when the provider could not be written.
     */
    public boolean sync(boolean applied) {
        ((ColorSettingsStore) store).setApplied(applied);
        if (applied) {
            return true;
        }
        ColorConfigTable table = (ColorConfigTable) configTable;
        if (table.provider == null) {
            return false;
        }
        android.content.ContentValues values = new android.content.ContentValues();
        values.put("string_value", "[]");
        int written = context.getContentResolver().update(table.buildUri("color_cfg"), values, null, null);
        written += context.getContentResolver().update(table.buildUri("color_cfg_preview"), values, null, null);
        return written == 2;
    }
}
