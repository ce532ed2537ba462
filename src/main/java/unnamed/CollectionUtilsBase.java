package unnamed;

import android.content.Context;

import com.lib.request.PrefUtils;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

import kotlin.ResultKt;

/** Small helpers shared by many callers: the video wallpaper's saved video, time, kotlin results. */
public abstract class CollectionUtilsBase {
    /** The file that the video wallpaper service plays ("video_path" of "video_path_name"). */
    public static void saveVideoPath(Context context, String path) {
        context.getSharedPreferences("video_path_name", Context.MODE_MULTI_PROCESS).edit().putString("video_path", path).commit();
    }

    public static void saveVideoName(Context context, String name) {
        context.getSharedPreferences("video_path_name", Context.MODE_MULTI_PROCESS).edit().putString("video_name", name).commit();
    }

    public static long currentTime() {
        return System.currentTimeMillis();
    }

    /** Throws the exception of a failed kotlin Result; any other value passes. */
    public static void throwOnFailure(Object result) {
        ResultKt.throwOnFailure(result);
    }
    /**
     * Installs a 3D icon pack that ships in the assets (the welcome guide's 3D cards): copies the
     * asset name ("3d7.zip") into the 3D icon packs' folder and unpacks it there ("3d7"). A pack
     * that is not in the assets installs nothing.
     */
    public static void installAssetZip(Context context, String name) {
        File zip = IconPackTask.packDir(context, name);
        zip.getParentFile().mkdirs();
        try (InputStream in = context.getAssets().open(name); OutputStream out = new FileOutputStream(zip)) {
            byte[] buffer = new byte[8192];
            int n;
            while ((n = in.read(buffer)) > 0) {
                out.write(buffer, 0, n);
            }
        } catch (IOException e) {
            zip.delete();
            return;
        }
        try {
            PrefUtils.Companion.unzip(zip);
        } catch (IOException e) {
            e.printStackTrace();
        }
    }
}
