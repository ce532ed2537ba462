/*
 * Shows the hour and minute as pairs of digit images and gives the clock views randomly chosen
 * backgrounds. On the first pre-draw the view queues a WallpaperIconBitmapLoader on TaskExecutor.
 * That loader reads the background arrays through the static accessors here, builds shadowed
 * bitmaps and posts a WallpaperBackgroundUpdater back to this view, which sets them on the four
 * clock views. Separately, a time-tick receiver registered while the view is attached keeps the
 * digits current.
 */
package launcher.note10.launcher.widget.weather;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;

import com.weather.widget.LiuDigtalClock4x2;

import java.util.Calendar;

import launcher.note10.launcher.IconCache;
import launcher.note10.launcher.LauncherAppState;
import launcher.note10.launcher.R;

import unnamed.TaskExecutor;

public class AdaptiveWallpaperWeather extends LiuDigtalClock4x2
{
    /**
     * The updater sets bitmap backgrounds on the two plain views and entries from clockBgsDec on
     * the two Dec views.
     */
    private final View hourTextClock;
    private final View minuteTextClock;
    private final View hourTextClockDec;
    private final View minuteTextClockDec;
    private final ImageView hourIv1;
    private final ImageView hourIv2;
    private final ImageView minuteIv1;
    private final ImageView minuteIv2;

    /**
     * Digit images indexed by digit value, so entry d must show the digit d; updateTime only
     * indexes it with values 0 to 9.
     */
    private final int[] iconIds = new int[]{
        R.drawable.adaptive_clock_0, R.drawable.adaptive_clock_1, R.drawable.adaptive_clock_2, R.drawable.adaptive_clock_3,
        R.drawable.adaptive_clock_4, R.drawable.adaptive_clock_5, R.drawable.adaptive_clock_6, R.drawable.adaptive_clock_7,
        R.drawable.adaptive_clock_8, R.drawable.adaptive_clock_9,
    };

    /**
     * Background choices; the loader picks a random index i and uses entries i and (i + 1) modulo
     * the length for hour and minute, wrapping from the last entry to the first.
     */
    private final int[] clockBgs = new int[]{
        R.drawable.adaptive_clock_hour_bg, R.drawable.adaptive_clock_minute_bg, R.drawable.adaptive_clock_bg1, R.drawable.adaptive_clock_bg2,
        R.drawable.adaptive_clock_bg3, R.drawable.adaptive_clock_bg4, R.drawable.adaptive_clock_bg5, R.drawable.adaptive_clock_bg6,
        R.drawable.adaptive_clock_bg7, R.drawable.adaptive_clock_bg8
    };

    /**
     * Parallel to clockBgs with the same ten entries; WallpaperBackgroundUpdater indexes it with
     * the index chosen from clockBgs, so equal lengths keep each decoration paired with its
     * background.
     */
    private final int[] clockBgsDec = new int[]{
        R.drawable.adaptive_clock_hour_bg_dec, R.drawable.adaptive_clock_minute_bg_dec, R.drawable.adaptive_clock_bg1_dec, R.drawable.adaptive_clock_bg2_dec,
        R.drawable.adaptive_clock_bg3_dec, R.drawable.adaptive_clock_bg4_dec, R.drawable.adaptive_clock_bg5_dec, R.drawable.adaptive_clock_bg6_dec,
        R.drawable.adaptive_clock_bg7_dec, R.drawable.adaptive_clock_bg8_dec
    };

    /**
     * Runs refreshTime for each broadcast; it is registered only for the time-tick action, which
     * the system sends once a minute.
     */
    final BroadcastReceiver receiver = new BroadcastReceiver() {
        @Override
        public final void onReceive(Context context, Intent intent) {
            refreshTime(AdaptiveWallpaperWeather.this);
        }
    };

    public AdaptiveWallpaperWeather(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    /**
     * The child views are looked up right after super returns, so they are found only if the
     * layout is already inflated at that point.
     */
    public AdaptiveWallpaperWeather(@NonNull Context context, @Nullable AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        this.hourTextClock = findViewById(R.id.digital_clock_time_1);
        this.minuteTextClock = findViewById(R.id.digital_clock_time_2);
        this.hourTextClockDec = findViewById(R.id.digital_clock_time_1_dec);
        this.minuteTextClockDec = findViewById(R.id.digital_clock_time_2_dec);
        this.hourIv1 = findViewById(R.id.clock_h1);
        this.hourIv2 = findViewById(R.id.clock_h2);
        this.minuteIv1 = findViewById(R.id.clock_m1);
        this.minuteIv2 = findViewById(R.id.clock_m2);
        // Defers the background load until the view is about to draw for the first time.
        getViewTreeObserver().addOnPreDrawListener(new ViewTreeObserver.OnPreDrawListener() {
            @Override
            public final boolean onPreDraw() {
                // Removed on its first call so the background load is queued once per view
                // instance.
                getViewTreeObserver().removeOnPreDrawListener(this);
                IconCache iconCache = LauncherAppState.getInstance(context).getIconCache();
                // With no icon cache nothing is loaded and the clock views keep the backgrounds
                // from the layout.
                if (iconCache != null) {
                    TaskExecutor.execute(new WallpaperIconBitmapLoader(AdaptiveWallpaperWeather.this, iconCache, context));
                }
                // Returning false cancels the current drawing pass.
                return false;
            }
        });
    }

    /**
     * These static accessors give WallpaperBackgroundUpdater and WallpaperIconBitmapLoader access
     * to the private views and arrays.
     */
    public static View getMinuteTextClock(AdaptiveWallpaperWeather weather) {
        return weather.minuteTextClock;
    }

    public static View getMinuteTextClockDec(AdaptiveWallpaperWeather weather) {
        return weather.minuteTextClockDec;
    }

    public static void refreshTime(AdaptiveWallpaperWeather weather) {
        weather.updateTime();
    }

    /**
     * Splits each field into tens and units digits; for 14:07, hour 14 gives images 1 and 4 and
     * minute 7 gives 0 and 7. HOUR_OF_DAY runs 0 to 23, so every index stays within iconIds.
     */
    private void updateTime() {
        Calendar now = Calendar.getInstance();
        int m = now.get(Calendar.MINUTE);
        int h = now.get(Calendar.HOUR_OF_DAY);
        hourIv1.setImageResource(iconIds[h / 10]);
        hourIv2.setImageResource(iconIds[h % 10]);
        minuteIv1.setImageResource(iconIds[m / 10]);
        minuteIv2.setImageResource(iconIds[m % 10]);
    }

    public static int[] getClockBgs(AdaptiveWallpaperWeather weather) {
        return weather.clockBgs;
    }

    public static int[] getClockBgsDec(AdaptiveWallpaperWeather weather) {
        return weather.clockBgsDec;
    }

    public static View getHourTextClock(AdaptiveWallpaperWeather weather) {
        return weather.hourTextClock;
    }

    public static View getHourTextClockDec(AdaptiveWallpaperWeather weather) {
        return weather.hourTextClockDec;
    }

    @Override
    public final int getLayoutResourcesID() {
        return R.layout.adaptive_digital_clock_weather_widget;
    }

    @Override
    public final void onAttachedToWindow() {
        super.onAttachedToWindow();
        try {
            // Registration failures are swallowed so attaching never throws; the digits are still
            // set once below but then no longer refresh.
            ContextCompat.registerReceiver(getContext(), receiver, new IntentFilter("android.intent.action.TIME_TICK"), 4);
        } catch (Exception exception) {
        }
        // Sets the digits at once instead of waiting up to a minute for the first tick.
        updateTime();
    }

    @Override
    public final void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        try {
            // Unregistering a receiver that was never registered throws IllegalArgumentException,
            // which the empty catch absorbs, for example when registration failed on attach.
            getContext().unregisterReceiver(receiver);
        } catch (Exception exception) {
        }
    }
}
