package unnamed;

import android.content.Context;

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
}
