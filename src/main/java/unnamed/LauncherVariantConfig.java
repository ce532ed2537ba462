package unnamed;

import android.content.Context;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.nio.charset.StandardCharsets;

/**
 * What this launcher variant tells the cross-promotion config server (its package and name) and
 * where the server's answer is kept: recommend_data.json and the promoted apps' media in the
 * cross-promotion folder.
 */
public final class LauncherVariantConfig {
    public static String packageName;
    public static String variantName;
    public static String application = "launcher.note10.launcher";
    public static String appName = "note_launcher";

    /** The cached copy of a promoted app's media: the file named by the URL's last part. */
    public static File getCacheFile(Context context, String url) {
        String dir = StorageUtils.getDirectory(context);
        String name = url == null ? "" : url.substring(url.lastIndexOf('/') + 1);
        return dir == null || name.isEmpty() ? null : new File(dir, name);
    }

    /** The server answers the recommend list as JSON text; it is kept as it came. */
    public static String parseResponse(Context context, String response) {
        return response.trim();
    }

    public static void saveData(Context context, String data) throws IOException {
        String dir = StorageUtils.getDirectory(context);
        if (dir == null || data == null) {
            return;
        }
        try (FileOutputStream out = new FileOutputStream(new File(dir, "recommend_data.json"))) {
            out.write(data.getBytes(StandardCharsets.UTF_8));
        }
    }
}
