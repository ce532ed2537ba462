package unnamed;

import android.content.Context;

import java.io.File;

/** Where the cross-promotion data is cached: "da_cache" in the app's external cache. */
public final class StorageUtils {
    public static final String TAG = "StorageUtils";

    /** The folder, made when missing; null without external storage. */
    public static String getDirectory(Context context) {
        File cache = context.getExternalCacheDir();
        if (cache == null) {
            return null;
        }
        File dir = new File(cache, "da_cache");
        if (!dir.exists() && !dir.mkdirs()) {
            return null;
        }
        return dir.getPath();
    }
}
