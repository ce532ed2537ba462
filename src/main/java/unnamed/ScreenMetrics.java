package unnamed;

import android.content.Context;
import android.util.DisplayMetrics;

import java.util.Collection;

public final class ScreenMetrics {
    private ScreenMetrics() {
    }

    public static boolean isNotEmpty(Collection<?> collection) {
        return collection != null && !collection.isEmpty();
    }

    public static boolean isEmpty(Collection<?> collection) {
        return !isNotEmpty(collection);
    }

    /** The screen's size in pixels, once initFrom has read it. */
    public static int width;
    public static int height;

    public static void initFrom(Context context) {
        DisplayMetrics metrics = context.getResources().getDisplayMetrics();
        width = metrics.widthPixels;
        height = metrics.heightPixels;
    }
}
