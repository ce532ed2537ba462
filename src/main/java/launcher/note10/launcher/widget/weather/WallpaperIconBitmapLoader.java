/*
 * Builds shadowed hour and minute background bitmaps for an AdaptiveWallpaperWeather off the UI
 * thread and posts a WallpaperBackgroundUpdater back to the view to apply them. It is queued on
 * TaskExecutor from the view's first pre-draw.
 */
package launcher.note10.launcher.widget.weather;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import com.galnerel.edit.studio.bean.IconConfig;

import java.util.Random;

import launcher.note10.launcher.IconCache;

import unnamed.IconConfig3DShadowManager;

public final class WallpaperIconBitmapLoader implements Runnable
{
    public final AdaptiveWallpaperWeather listener;
    public final IconCache iconCache;
    public final Context context;

    public WallpaperIconBitmapLoader(AdaptiveWallpaperWeather listener, IconCache iconCache, Context context) {
        this.listener = listener;
        this.iconCache = iconCache;
        this.context = context;
    }

    @Override
    public final void run() {
        AdaptiveWallpaperWeather weather = this.listener;
        IconCache iconCache = this.iconCache;
        IconConfig3DShadowManager iconConfig3DShadowManager = iconCache.getIconConfig3DShadowManager();
        IconConfig iconConfig3DShadow = iconCache.getIconConfig3DShadow();
        // Without a shadow manager or a shadow configuration nothing is posted, and the clock
        // keeps its layout backgrounds.
        if (iconConfig3DShadowManager == null || iconConfig3DShadow == null) {
            return;
        }
        // One random index picks a neighbouring pair: entry nextInt for the hour and nextInt + 1,
        // wrapping to 0, for the minute; with length 10 and nextInt 9, entries 9 and 0 are used.
        int nextInt = new Random().nextInt(AdaptiveWallpaperWeather.getClockBgs(weather).length);
        Bitmap hourSource = BitmapFactory.decodeResource(weather.getResources(), AdaptiveWallpaperWeather.getClockBgs(weather)[nextInt % AdaptiveWallpaperWeather.getClockBgs(weather).length]);
        Context context = this.context;
        Bitmap hourBackground = IconConfig3DShadowManager.applyShadow(context, hourSource, iconConfig3DShadow);
        Bitmap minuteBackground = IconConfig3DShadowManager.applyShadow(context, BitmapFactory.decodeResource(weather.getResources(), AdaptiveWallpaperWeather.getClockBgs(weather)[(nextInt + 1) % AdaptiveWallpaperWeather.getClockBgs(weather).length]), iconConfig3DShadow);
        // nextInt is passed on so the decorations the updater chooses line up with these two
        // backgrounds.
        weather.post(new WallpaperBackgroundUpdater(weather, hourBackground, minuteBackground, nextInt));
    }
}
