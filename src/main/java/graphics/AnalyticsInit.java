package graphics;

import android.graphics.Bitmap;

/** Bitmap helpers. */
public final class AnalyticsInit {
    private AnalyticsInit() {
    }

    /** A copy of the bitmap with both sides multiplied by scale, at least one pixel each. */
    public static Bitmap scaleBitmap(Bitmap bitmap, float scale) {
        int width = Math.max(1, Math.round(bitmap.getWidth() * scale));
        int height = Math.max(1, Math.round(bitmap.getHeight() * scale));
        return Bitmap.createScaledBitmap(bitmap, width, height, true);
    }
}
