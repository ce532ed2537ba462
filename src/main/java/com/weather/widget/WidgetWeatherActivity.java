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

import unnamed.CacheConfig;
import unnamed.CityLocation;
import unnamed.WeatherForecast;
import unnamed.WeatherListener;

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
        activity.showCity(forecast.toCityLocation(activity.unit));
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
        refreshUi();
    }

    /** Shows the saved weather of the chosen place, or asks for a place when there is none. */
    public void refreshUi() {
        showCity(getCityByLocationId(getLocationId(this), null));
    }

    private void showCity(CityLocation city) {
        currentCity = city;
        loadingView.setVisibility(View.INVISIBLE);
        errorView.setVisibility(View.INVISIBLE);
        TextView location = findViewById(R.id.weather_location);
        if (currentCity == null) {
            weatherLayout.setVisibility(View.INVISIBLE);
            location.setText(R.string.click_to_set_location);
            return;
        }
        weatherLayout.setVisibility(View.VISIBLE);
        location.setText(currentCity.cityName);
        ((TextView) findViewById(R.id.temperature)).setText(currentCity.temperature);
        ((TextView) findViewById(R.id.temperature_range)).setText("H: " + currentCity.highTemp + " L: " + currentCity.lowTemp);
        ((TextView) findViewById(R.id.weather_state)).setText(currentCity.weatherState);
        ((ImageView) findViewById(R.id.weather_icon)).setImageResource(currentCity.getIconRes());
    }
}
