package launcher.note10.launcher.graphics;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.Rect;

import launcher.note10.launcher.LauncherAppState;

/** Measures where the visible (not transparent) content of an icon or mask lies. */
public class IconNormalizer {
    private static IconNormalizer sInstance;
    private final int mMaxSize;

    private IconNormalizer(Context context) {
        mMaxSize = LauncherAppState.getInstance(context).getInvariantDeviceProfile()
                .getDeviceProfile(context).iconSizePx;
    }

    public static synchronized IconNormalizer getInstance(Context context) {
        if (sInstance == null) {
            sInstance = new IconNormalizer(context.getApplicationContext());
        }
        return sInstance;
    }

    /** The icon size of the launcher, in pixels. */
    public int getmMaxSize() {
        return mMaxSize;
    }

    /**
     * [0]: the bounds of the visible pixels; [1]: the largest square around the centre that holds
     * only visible pixels, found along the diagonals (for a circle it is sqrt(2) times smaller).
     */
    public Rect[] getMinBound(Bitmap bitmap) {
        int w = bitmap.getWidth();
        int h = bitmap.getHeight();
        Rect outer = new Rect(w, h, 0, 0);
        for (int y = 0; y < h; y++) {
            for (int x = 0; x < w; x++) {
                if (Color.alpha(bitmap.getPixel(x, y)) > 0) {
                    outer.union(x, y, x + 1, y + 1);
                }
            }
        }
        if (outer.isEmpty()) {
            outer.set(0, 0, w, h);
        }
        int cx = outer.centerX();
        int cy = outer.centerY();
        int t = 0;
        while (visible(bitmap, cx - t - 1, cy - t - 1) && visible(bitmap, cx + t, cy - t - 1)
                && visible(bitmap, cx - t - 1, cy + t) && visible(bitmap, cx + t, cy + t)) {
            t++;
        }
        return new Rect[]{outer, new Rect(cx - t, cy - t, cx + t, cy + t)};
    }

    private static boolean visible(Bitmap bitmap, int x, int y) {
        return x >= 0 && y >= 0 && x < bitmap.getWidth() && y < bitmap.getHeight()
                && Color.alpha(bitmap.getPixel(x, y)) > 0;
    }
}
