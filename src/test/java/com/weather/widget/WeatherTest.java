package com.weather.widget;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

import launcher.note10.launcher.ContentRouting;
import launcher.note10.launcher.Launcher;
import launcher.note10.launcher.R;
import launcher.note10.launcher.slidingmenu.custom.SidebarOS14Weather;

import unnamed.CityLocation;
import unnamed.LocationAdapter;

@RunWith(RobolectricTestRunner.class)
public class WeatherTest {
    private static String text(android.view.View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    @Test
    public void weatherCardShowsTheSavedForecastAndOpensTheWeatherScreen() {
        Application app = RuntimeEnvironment.getApplication();
        WidgetWeatherActivity.getWeatherPrefs(app).edit().putString("location_id", "615702").putString("unit", "C")
                .putString("last_weather_forecast", "{\"cityName\":\"Paris\",\"cityCode\":\"615702\",\"state\":\"Sunny\","
                        + "\"temperature\":21.4,\"high\":25,\"low\":15,\"iconIndex\":0}").commit();
        Launcher launcher = Robolectric.buildActivity(Launcher.class).setup().get();
        SidebarOS14Weather card = new SidebarOS14Weather(launcher);
        assertEquals("Paris", text(card, R.id.weather_location));
        assertEquals("21°C", text(card, R.id.temperature));
        assertEquals("H: 25°C L: 15°C", text(card, R.id.temperature_range));

        card.findViewById(R.id.widget_container).performClick();
        Intent started = shadowOf(launcher).getNextStartedActivity();
        assertEquals(WidgetWeatherActivity.class.getName(), started.getComponent().getClassName());
        WidgetWeatherActivity screen = Robolectric.buildActivity(WidgetWeatherActivity.class, started).setup().get();
        assertEquals("Paris", text(screen.getWindow().getDecorView(), R.id.weather_location));

        // In °F, and with no place chosen, the card asks for one.
        WidgetWeatherActivity.getWeatherPrefs(app).edit().putString("unit", "F").commit();
        card.onUpdated(null);
        assertEquals("71°F", text(card, R.id.temperature));
        WidgetWeatherActivity.getWeatherPrefs(app).edit().remove("location_id").commit();
        card.onUpdated(null);
        assertEquals(launcher.getString(R.string.click_to_set_location), text(card, R.id.weather_location));
    }

    @Test
    public void citySearchInTheWeatherSettingsAsksTheWeatherServer() throws Exception {
        ContentRouting.install();
        WidgetWeatherActivity screen = Robolectric.buildActivity(WidgetWeatherActivity.class).setup().get();
        screen.findViewById(R.id.weather_location).performClick();
        screen.findViewById(R.id.setting_layout_action_search).performClick();
        ((TextView) screen.findViewById(R.id.setting_search_location)).setText("Paris");
        LocationAdapter places = screen.settingsController.locationAdapter;
        // The search runs on the async task pool: poll up to 10 s.
        for (int i = 0; i < 500 && places.getCount() == 0; i++) {
            Thread.sleep(20);
            ShadowLooper.idleMainLooper();
        }
        assertEquals(3, places.getCount());
        CityLocation paris = (CityLocation) places.getItem(2);
        assertEquals("Paris, France", paris.name);
        assertEquals("615702", paris.code);
        assertEquals("C", paris.unit);
    }
}
