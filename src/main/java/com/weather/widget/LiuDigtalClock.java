package com.weather.widget;

import android.app.WallpaperManager;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.provider.AlarmClock;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextClock;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.palette.graphics.Palette;

import launcher.note10.launcher.R;

import unnamed.BitmapColorUtil;
import unnamed.CacheConfig;
import unnamed.CityLocation;
import unnamed.ClickRouter;
import unnamed.MultiActionReceiver;
import unnamed.MultiTask;
import unnamed.PaletteHolder;
import unnamed.ShortcutBubbleRunnable;
import unnamed.TaskHolder;
import unnamed.TaskRunnable2;
import unnamed.WeatherForecast;
import unnamed.WeatherListener;

/**
 * The weather clock widget: the time and date (the TextClocks of its layout) and the weather of
 * the place chosen in the weather screen (its saved forecast, last_weather_forecast). Its texts
 * and weather icon take a dark or a light colour, fixed or following the wallpaper (a Palette of
 * it), as "clock_text_color_mode" of the weather prefs says (0 wallpaper, 1 dark, 2 light). A tap
 * on the weather opens the weather screen, elsewhere the clock app. When the device is unlocked
 * and the weather is older than 4 h, it is read again.
 */
public class LiuDigtalClock extends FrameLayout implements WeatherListener {
    public int mDarkColor = 0xFF212121;
    public int mLightColor = 0xFFFFFFFF;
    /** Shows the forecast's own icon rather than the one its weather code names. */
    public boolean userLiveWeatherIcon = true;
    public View weatherIconIv;
    private CityLocation mWeatherInfo;
    private final MultiActionReceiver mUnlockReceiver = new MultiActionReceiver(this, 3);

    public LiuDigtalClock(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public LiuDigtalClock(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        LayoutInflater.from(context).inflate(getLayoutResourcesID(), this, true);
        weatherIconIv = findViewById(R.id.weather_icon);
        for (int id : new int[]{R.id.digital_clock_time, R.id.weather_layout}) {
            View part = findViewById(id);
            if (part != null) {
                part.setOnClickListener(new ClickRouter(this, 9));
            }
        }
        TextClock time = findViewById(R.id.digital_clock_time);
        if (time != null) {
            String format = is24HourFormat() ? "HH:mm" : "h:mm";
            time.setFormat12Hour(format);
            time.setFormat24Hour(format);
        }
        updateClock(this);
    }

    public int getLayoutResourcesID() {
        return R.layout.digital_clock_widget;
    }

    public boolean is24HourFormat() {
        return android.text.format.DateFormat.is24HourFormat(getContext());
    }

    public boolean isSupportChangeTextColor() {
        return true;
    }

    public boolean supportChangeTypeface() {
        return true;
    }

    /** The clock app, or null when none is there. */
    public static Intent getClockIntent(Context context) {
        Intent intent = new Intent(AlarmClock.ACTION_SHOW_ALARMS).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        ComponentName clock = intent.resolveActivity(context.getPackageManager());
        return clock == null ? null : intent.setComponent(clock);
    }

    /** A tap on a part of the clock (ClickRouter 9): the weather screen, or the clock app. */
    public static void handleClick(LiuDigtalClock clock, View view) {
        Context context = clock.getContext();
        if (view.getId() == R.id.weather_layout) {
            WidgetWeatherActivity.startWeatherActivity(context);
            return;
        }
        Intent intent = getClockIntent(context);
        if (intent != null) {
            context.startActivity(intent);
        }
    }

    public static SharedPreferences getPrefs(LiuDigtalClock clock) {
        return WidgetWeatherActivity.getWeatherPrefs(clock.getContext());
    }

    /** Reads the saved forecast again, off the main thread (ShortcutBubbleRunnable 8), and shows it. */
    public static void automaticUpdateWeather(Context context, LiuDigtalClock clock) {
        SharedPreferences prefs = getPrefs(clock);
        prefs.edit().putLong("time_stamp", System.currentTimeMillis()).apply();
        final WeatherForecast[] forecast = new WeatherForecast[1];
        CityLocation city = WidgetWeatherActivity.getCityByLocationId(WidgetWeatherActivity.getLocationId(context), null);
        BitmapColorUtil.runAsync(new ShortcutBubbleRunnable(forecast, prefs.getString("last_weather_forecast", null), city, 8),
                result -> clock.post(() -> {
                    if (forecast[0] != null) {
                        clock.onUpdated(forecast[0].toCityLocation(prefs.getString("unit", "F")));
                    }
                }));
    }

    /** Parses the saved forecast json into forecast[0], under the chosen place's name when there is one. */
    public static void applyWeather(WeatherForecast[] forecast, String json, CityLocation city) {
        try {
            forecast[0] = CacheConfig.parseForecast(json);
        } catch (Exception e) {
            return;
        }
        if (forecast[0] != null && city != null && city.name != null) {
            forecast[0].cityName = city.name;
            forecast[0].cityCode = city.code;
        }
    }

    /** The date and the weather shown now (RefreshRunnable 15). */
    public static void updateClock(LiuDigtalClock clock) {
        clock.mWeatherInfo = WidgetWeatherActivity.getCityByLocationId(WidgetWeatherActivity.getLocationId(clock.getContext()), null);
        clock.showWeather();
    }

    @Override
    public void onUpdated(CityLocation cityLocation) {
        mWeatherInfo = cityLocation;
        showWeather();
    }

    private void showWeather() {
        TextView temperature = findViewById(R.id.weather_temp);
        TextView city = findViewById(R.id.weather_city);
        if (temperature != null) {
            temperature.setText(mWeatherInfo == null ? "--" : mWeatherInfo.temperature);
        }
        if (city != null) {
            city.setText(mWeatherInfo == null ? null : mWeatherInfo.name);
        }
        if (weatherIconIv instanceof ImageView) {
            ((ImageView) weatherIconIv).setImageResource(mWeatherInfo == null ? R.drawable.weather_unknow
                    : mWeatherInfo.getIconRes());
        }
    }

    public static CityLocation getWeatherInfo(LiuDigtalClock clock) {
        return clock.mWeatherInfo;
    }

    /** The weather's code: the saved state ("Sunny", "Rain"...), null before any weather. */
    public static String getWeatherCode(LiuDigtalClock clock) {
        return clock.mWeatherInfo == null ? null : clock.mWeatherInfo.weatherState;
    }

    private static int getColorMode(LiuDigtalClock clock) {
        return getPrefs(clock).getInt("clock_text_color_mode", 0);
    }

    public static boolean followsWallpaper(LiuDigtalClock clock) {
        return clock.isSupportChangeTextColor() && getColorMode(clock) == 0;
    }

    public static boolean usesDarkColor(LiuDigtalClock clock) {
        return getColorMode(clock) == 1;
    }

    public static boolean usesLightColor(LiuDigtalClock clock) {
        return getColorMode(clock) == 2;
    }

    /** The wallpaper as a bitmap, for its Palette; null when it can't be read. */
    public static Bitmap getWallpaperBitmap(Context context) {
        Drawable wallpaper;
        try {
            wallpaper = WallpaperManager.getInstance(context).getDrawable();
        } catch (RuntimeException e) {
            return null;
        }
        if (wallpaper == null) {
            return null;
        }
        Bitmap bitmap = Bitmap.createBitmap(Math.max(1, Math.min(wallpaper.getIntrinsicWidth(), 256)),
                Math.max(1, Math.min(wallpaper.getIntrinsicHeight(), 256)), Bitmap.Config.ARGB_8888);
        wallpaper.setBounds(0, 0, bitmap.getWidth(), bitmap.getHeight());
        wallpaper.draw(new Canvas(bitmap));
        return bitmap;
    }

    /** Colours the clock by the palettes made of the wallpaper (MultiTask 15). */
    public static void applyPalettes(LiuDigtalClock clock, Palette[] palettes) {
        new TaskHolder(11, palettes, clock).back(null);
    }

    public void updateTextColor(int color) {
        for (int id : new int[]{R.id.digital_clock_time, R.id.digital_clock_date, R.id.weather_temp, R.id.weather_city}) {
            TextView text = findViewById(id);
            if (text != null) {
                text.setTextColor(color);
            }
        }
    }

    /** Shows the weather icon iconRes, tinted like the texts. */
    public void updateImageColor(int iconRes) {
        if (weatherIconIv instanceof ImageView) {
            ImageView icon = (ImageView) weatherIconIv;
            icon.setImageResource(iconRes);
            TextView time = findViewById(R.id.digital_clock_time);
            if (time != null) {
                icon.setColorFilter(time.getCurrentTextColor(), PorterDuff.Mode.SRC_IN);
            }
        }
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        WidgetWeatherActivity.addListener(this);
        ContextCompat.registerReceiver(getContext(), mUnlockReceiver, new IntentFilter(Intent.ACTION_USER_PRESENT),
                ContextCompat.RECEIVER_NOT_EXPORTED);
        updateClock(this);
        // The wallpaper's palette is made off the main thread (TaskRunnable2 16), then applied.
        Palette[] palettes = new Palette[1];
        PaletteHolder holder = new PaletteHolder(this, getContext(), this);
        BitmapColorUtil.runAsync(new TaskRunnable2(16, holder, palettes), new TaskHolder(11, palettes, this));
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        WidgetWeatherActivity.removeListener(this);
        try {
            getContext().unregisterReceiver(mUnlockReceiver);
        } catch (IllegalArgumentException e) {
            // Not registered.
        }
    }
}
