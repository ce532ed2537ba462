package unnamed;

import android.content.Context;

import java.io.File;

/** Deletes a file, or a folder with everything in it. */
public final class FileCleaner {
    private FileCleaner() {
    }

    /** True when nothing is left at file. */
    public static boolean clean(Context context, File file) {
        if (file == null || !file.exists()) {
            return true;
        }
        File[] children = file.listFiles();
        if (children != null) {
            for (File child : children) {
                clean(context, child);
            }
        }
        return file.delete();
    }
}
