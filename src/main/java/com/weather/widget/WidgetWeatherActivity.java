package com.weather.widget;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import java.util.ArrayList;

import launcher.note10.launcher.LauncherApplication;
import launcher.note10.launcher.R;

import org.json.JSONException;
import org.json.JSONObject;

import unnamed.CacheConfig;
import unnamed.CityLocation;
import unnamed.TaskRunnable4;
import unnamed.UiMessageHandler;
import unnamed.WeatherForecast;
import unnamed.WeatherIcon;
import unnamed.WeatherListener;
import unnamed.WeatherSettingsController;

/**
 * The weather screen: the weather of the chosen place as its forecast was last saved
 * ("last_weather_forecast" of the "widget_weather_preference" file, for the place under
 * "location_id"), in the unit chosen ("unit", "C" or "F"). The weather cards and widgets read
 * the same save and hear of changes as its listeners.
 */
public class WidgetWeatherActivity extends AppCompatActivity {
    public static final String PREFS_NAME = "widget_weather_preference";

    /** The places whose weather is known, as getCityByLocationId last read them. */
    public static final ArrayList<CityLocation> items = new ArrayList<>();
    private static final ArrayList<WeatherListener> sListeners = new ArrayList<>();

    public SharedPreferences prefs;
    public SharedPreferences weatherPrefs;
    public String unit;
    public CityLocation currentCity;
    public View mainLayout;
    public View weatherLayout;
    public View loadingView;
    public View errorView;

    public static void startWeatherActivity(Context context) {
        Intent intent = new Intent(context, WidgetWeatherActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }

    public static void addListener(WeatherListener listener) {
        if (!sListeners.contains(listener)) {
            sListeners.add(listener);
        }
    }

    public static void removeListener(WeatherListener listener) {
        sListeners.remove(listener);
    }

    /**
     * Shows a forecast just read or loaded for city (message 105 of the screen's handler), in
     * the chosen unit, and tells the weather cards.
     */
    public static void updateWeather(WidgetWeatherActivity activity, WeatherForecast forecast, CityLocation city, long timeStamp) {
        activity.weatherInfo = forecast;
        saveForecast(activity.editor, forecast);
        activity.currentCity = forecast.toCityLocation(activity.unit);
        activity.showCity(activity.currentCity);
        for (WeatherListener listener : new ArrayList<>(sListeners)) {
            listener.onUpdated(activity.currentCity);
        }
    }

    public static SharedPreferences getWeatherPrefs(Context context) {
        return context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
    }

    /** The code of the chosen place; null before one is chosen. */
    public static String getLocationId(Context context) {
        return getWeatherPrefs(context).getString("location_id", null);
    }

    /** The place of that code with its weather, from cities or, when null, from the save. */
    public static CityLocation getCityByLocationId(String locationId, ArrayList<CityLocation> cities) {
        if (locationId == null) {
            return null;
        }
        for (CityLocation city : cities != null ? cities : loadItems(LauncherApplication.getContext())) {
            if (locationId.equals(city.code)) {
                return city;
            }
        }
        return null;
    }

    /** Reads the saved forecast into items, in the chosen unit; a broken save gives none. */
    private static ArrayList<CityLocation> loadItems(Context context) {
        items.clear();
        SharedPreferences prefs = getWeatherPrefs(context);
        try {
            WeatherForecast forecast = CacheConfig.parseForecast(prefs.getString("last_weather_forecast", null));
            if (forecast != null) {
                items.add(forecast.toCityLocation(prefs.getString("unit", "F")));
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return items;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.widget_weather_activity);
        prefs = weatherPrefs = getWeatherPrefs(this);
        unit = prefs.getString("unit", "F");
        mainLayout = findViewById(R.id.weather_main_layout);
        weatherLayout = findViewById(R.id.weather_layout);
        loadingView = findViewById(R.id.weather_loading);
        errorView = findViewById(R.id.weather_error);
        editor = prefs.edit();
        targetView = findViewById(R.id.weather_location);
        settingsController = new WeatherSettingsController(this, this);
        targetView.setOnClickListener(v -> {
            settingsController.currentLocationLabel.setText(currentCity == null ? null : currentCity.name);
            settingsController.showSettings();
        });
        refreshUi();
        try {
            weatherInfo = CacheConfig.parseForecast(prefs.getString("last_weather_forecast", null));
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * Shows the saved weather of the chosen place, or asks for a place when there is none. A place
     * picked since stays the chosen one while its weather loads.
     */
    public void refreshUi() {
        CityLocation saved = getCityByLocationId(getLocationId(this), null);
        if (currentCity == null) {
            currentCity = saved;
        }
        showCity(saved);
    }

    private void showCity(CityLocation city) {
        loadingView.setVisibility(View.INVISIBLE);
        errorView.setVisibility(View.INVISIBLE);
        TextView location = findViewById(R.id.weather_location);
        if (city == null) {
            weatherLayout.setVisibility(View.INVISIBLE);
            location.setText(R.string.click_to_set_location);
            return;
        }
        weatherLayout.setVisibility(View.VISIBLE);
        location.setText(city.cityName);
        ((TextView) findViewById(R.id.temperature)).setText(city.temperature);
        ((TextView) findViewById(R.id.temperature_range)).setText("H: " + city.highTemp + " L: " + city.lowTemp);
        ((TextView) findViewById(R.id.weather_state)).setText(city.weatherState);
        ((ImageView) findViewById(R.id.weather_icon)).setImageResource(city.getIconRes());
    }

    /** The saved settings' editor: the unit picked in the weather settings goes in here. */
    public SharedPreferences.Editor editor;
    /** The place whose weather was asked for last (loadWeather). */
    public CityLocation weatherCity;
    /** The forecast shown, once one was loaded for the chosen place. */
    public WeatherForecast weatherInfo;
    /** The screen's messages (UiMessageHandler 7): 105 shows a loaded forecast, 404 the error. */
    public final UiMessageHandler uiHandler = new UiMessageHandler(this, 7);
    /** The place's name: a tap opens the weather settings. */
    public View targetView;
    public WeatherSettingsController settingsController;
    /** Set by a city search: 1 while places are asked for. */
    public int requestMode;
    public boolean isRequesting;
    /** Whether the weather settings' long-screen check has run, and its answer. */
    public boolean fullScreenChecked;
    public boolean isFullScreen;

    public void showLoading() {
        weatherLayout.setVisibility(View.INVISIBLE);
        errorView.setVisibility(View.INVISIBLE);
        loadingView.setVisibility(View.VISIBLE);
    }

    /** Loads the weather of city, the place chosen, off the main thread (TaskRunnable4 26). */
    public void loadWeather(CityLocation city, WidgetWeatherActivity activity) {
        activity.weatherCity = city;
        new Thread(new TaskRunnable4(activity, 26)).start();
    }

    /** Loads the weather of the chosen place again. */
    public void refreshWeather() {
        if (currentCity != null) {
            loadWeather(currentCity, this);
        }
    }

    /**
     * Keeps forecast as the saved one and its place as the chosen one, for the cards to read,
     * with what the weather settings put in editor (the unit).
     */
    private static void saveForecast(SharedPreferences.Editor editor, WeatherForecast forecast) {
        JSONObject o = new JSONObject();
        try {
            o.put("cityName", forecast.cityName).put("cityCode", forecast.cityCode).put("state", forecast.state)
                    .put("temperature", forecast.temperature).put("high", forecast.high).put("low", forecast.low)
                    .put("iconIndex", forecast.iconIndex);
        } catch (JSONException e) {
            return;
        }
        editor.putString("last_weather_forecast", o.toString()).putString("location_id", forecast.cityCode).apply();
    }

    /** The index of the weather named code (a forecast's state) in WeatherIcon.ICONS; -1 when unknown. */
    public static int parseWeatherCode(String code) {
        for (int i = 0; i < WeatherIcon.ICONS.length; i++) {
            if (WeatherIcon.ICONS[i].name.equalsIgnoreCase(code)) {
                return i;
            }
        }
        return -1;
    }

    /** The icon of weather index code in icons (null: WeatherIcon.ICONS); null when out of range. */
    public static WeatherIcon findWeatherIcon(int code, WeatherIcon[] icons) {
        WeatherIcon[] table = icons != null ? icons : WeatherIcon.ICONS;
        return code >= 0 && code < table.length ? table[code] : null;
    }

    /** A weather widget follows the place and weather chosen in this screen. */
    public static void attachWidget(WeatherListener widget) {
        addListener(widget);
    }

    /** Opens this screen on the place that a weather widget shows (widgetInfo; null for the chosen one). */
    public static void openSettings(CityLocation widgetInfo) {
        startWeatherActivity(LauncherApplication.getContext());
    }
}
