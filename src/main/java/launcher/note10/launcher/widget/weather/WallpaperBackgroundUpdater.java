/*
 * Applies the backgrounds prepared by WallpaperIconBitmapLoader to the four clock views of an
 * AdaptiveWallpaperWeather. It is posted to that view, so it runs on the UI thread, where views
 * may be changed.
 */
package launcher.note10.launcher.widget.weather;

import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.view.View;

public final class WallpaperBackgroundUpdater implements Runnable
{
    public WallpaperBackgroundUpdater(AdaptiveWallpaperWeather listener, Bitmap backgroundBitmap, Bitmap shadowBitmap, int index) {
        this.listener = listener;
        this.backgroundBitmap = backgroundBitmap;
        this.shadowBitmap = shadowBitmap;
        this.index = index;
    }

    public final AdaptiveWallpaperWeather listener;
    public final Bitmap backgroundBitmap;
    public final Bitmap shadowBitmap;
    /**
     * The random position chosen in clockBgs, reused here to pick the matching decorations.
     */
    public final int index;

    @Override
    public final void run() {
        AdaptiveWallpaperWeather weather = this.listener;
        Bitmap bitmap = this.backgroundBitmap;
        Bitmap bitmap1 = this.shadowBitmap;
        AdaptiveWallpaperWeather.getHourTextClock(weather).setBackgroundDrawable(new BitmapDrawable(bitmap));
        AdaptiveWallpaperWeather.getMinuteTextClock(weather).setBackgroundDrawable(new BitmapDrawable(bitmap1));
        View hourDecView = AdaptiveWallpaperWeather.getHourTextClockDec(weather);
        int[] bgsDec = AdaptiveWallpaperWeather.getClockBgsDec(weather);
        int length = AdaptiveWallpaperWeather.getClockBgsDec(weather).length;
        int index = this.index;
        // The hour decoration uses index and the minute decoration index + 1, both modulo the
        // array length; with 10 entries and index 9, the hour gets entry 9 and the minute wraps to
        // entry 0, matching how the loader paired the backgrounds.
        hourDecView.setBackgroundResource(bgsDec[index % length]);
        AdaptiveWallpaperWeather.getMinuteTextClockDec(weather).setBackgroundResource(AdaptiveWallpaperWeather.getClockBgsDec(weather)[(index + 1) % AdaptiveWallpaperWeather.getClockBgsDec(weather).length]);
    }
}
