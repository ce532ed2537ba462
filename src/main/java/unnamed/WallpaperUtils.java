package unnamed;

import android.app.WallpaperManager;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.PointF;
import android.preference.PreferenceManager;
import android.util.DisplayMetrics;
import android.view.WindowManager;

import java.io.IOException;

/** Fits pictures to the screen and sets them as the wallpaper, then tells the launcher. */
public final class WallpaperUtils {
    private WallpaperUtils() {
    }

    /** The screen's full size in pixels. */
    public static PointF getScreenSize(WindowManager windowManager) {
        DisplayMetrics metrics = new DisplayMetrics();
        windowManager.getDefaultDisplay().getRealMetrics(metrics);
        return new PointF(metrics.widthPixels, metrics.heightPixels);
    }

    /** bitmap scaled to cover size and cropped to it, centred. */
    public static Bitmap scaleToScreen(Bitmap bitmap, PointF size) {
        int width = Math.max(1, (int) size.x);
        int height = Math.max(1, (int) size.y);
        float scale = Math.max((float) width / bitmap.getWidth(), (float) height / bitmap.getHeight());
        Bitmap out = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        Matrix matrix = new Matrix();
        matrix.setScale(scale, scale);
        matrix.postTranslate((width - bitmap.getWidth() * scale) / 2f, (height - bitmap.getHeight() * scale) / 2f);
        new Canvas(out).drawBitmap(bitmap, matrix, new android.graphics.Paint(android.graphics.Paint.FILTER_BITMAP_FLAG));
        return out;
    }

    /** bitmap scaled to size's height, keeping its shape (the crop screen cut it to its width). */
    public static Bitmap scaleBitmap(Bitmap bitmap, PointF size) {
        int height = Math.max(1, (int) size.y);
        int width = Math.max(1, Math.round(bitmap.getWidth() * (float) height / bitmap.getHeight()));
        return Bitmap.createScaledBitmap(bitmap, width, height, true);
    }

    public static Bitmap cropBitmap(Bitmap bitmap, PointF size) {
        return scaleToScreen(bitmap, size);
    }

    /** Makes the wallpaper manager take wallpapers of size. */
    public static void init(Context context) {
        DisplayMetrics metrics = context.getResources().getDisplayMetrics();
        WallpaperManager.getInstance(context).suggestDesiredDimensions(metrics.widthPixels, metrics.heightPixels);
    }

    public static void prepareWallpaper(Context context) {
        init(context);
    }

    /** Sets bitmap as the home-screen wallpaper. */
    public static void setWallpaper(Context context, Bitmap bitmap, PointF size) {
        applyWallpaper(context, bitmap, size, WallpaperManager.FLAG_SYSTEM);
    }

    public static void applyWallpaper(Context context, Bitmap bitmap, PointF size) {
        setWallpaper(context, bitmap, size);
    }

    /** Sets bitmap as the wallpaper of which: WallpaperManager.FLAG_SYSTEM (1), FLAG_LOCK (2). */
    public static void applyWallpaper(Context context, Bitmap bitmap, PointF size, int which) {
        WallpaperManager manager = WallpaperManager.getInstance(context);
        manager.suggestDesiredDimensions((int) size.x, (int) size.y);
        try {
            manager.setBitmap(bitmap, null, true, which);
        } catch (IOException e) {
            android.util.Log.e("WallpaperUtils", "set wallpaper failed", e);
        }
    }

    public static void setWallpaperForFlag(Context context, Bitmap bitmap, PointF size, int which) {
        applyWallpaper(context, bitmap, size, which);
    }

    public static void applyWallpaperWithFlags(Context context, Bitmap bitmap, PointF size, int which) {
        applyWallpaper(context, bitmap, size, which);
    }

    /** Remembers which picture (key, "" for one set from a file) the wallpaper is, and its size. */
    public static void setWallpaperKey(Context context, String key, PointF size) {
        PreferenceManager.getDefaultSharedPreferences(context).edit()
                .putString("wallpaper_key", key)
                .putInt("wallpaper_width", (int) size.x)
                .putInt("wallpaper_height", (int) size.y).apply();
    }

    public static void saveWallpaperInfo(Context context, String key, PointF size) {
        setWallpaperKey(context, key, size);
    }

    /** Forgets the 3D wallpaper's pictures, which no longer show. */
    public static void clearWallpaperData(Context context) {
        BitmapColorUtil.clearPreviewCache(context);
    }

    /** Tells the launcher that the wallpaper changed. */
    public static void notifyWallpaperChanged(Context context) {
        context.sendBroadcast(new Intent("pie.launcher.note10.CHANGE_WALLPAPER_ACTION").setPackage(context.getPackageName()));
    }

    public static void onWallpaperApplied(Context context) {
        notifyWallpaperChanged(context);
    }
}
