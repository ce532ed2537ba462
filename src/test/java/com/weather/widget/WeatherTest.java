/*
 * Tests the sidebar weather card and the weather screen, using forecasts saved in the weather
 * prefs and city searches made through `ContentRouting`. The card reads the location id, unit and
 * last forecast from the prefs when built or updated, and clicking it opens
 * `WidgetWeatherActivity`. `search` and `awaitWeather` wait for the screen's async work, by
 * polling the progress bar and by polling the UI handler for a message. A pick then stores the
 * chosen place's code as the location id.
 */
package com.weather.widget;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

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
    /**
     * A saved forecast for Paris in Celsius. Its values feed the expected texts below.
     */
    private static final String PARIS = "{\"cityName\":\"Paris\",\"cityCode\":\"615702\",\"state\":\"Sunny\","
            + "\"temperature\":21.4,\"high\":25,\"low\":15,\"iconIndex\":0}";

    private static String text(android.view.View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    @Test
    public void weatherCardShowsTheSavedForecastAndOpensTheWeatherScreen() {
        Application app = RuntimeEnvironment.getApplication();
        WidgetWeatherActivity.getWeatherPrefs(app).edit().putString("location_id", "615702").putString("unit", "C")
                .putString("last_weather_forecast", PARIS).commit();
        Launcher launcher = Robolectric.buildActivity(Launcher.class).setup().get();
        SidebarOS14Weather card = new SidebarOS14Weather(launcher);
        assertEquals("Paris", text(card, R.id.weather_location));
        // 21.4 is shown as 21.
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
        // Worked example: 21.4 °C is 21.4 × 1.8 + 32 = 70.52 °F, shown as 71.
        assertEquals("71°F", text(card, R.id.temperature));
        WidgetWeatherActivity.getWeatherPrefs(app).edit().remove("location_id").commit();
        // With no location id, the card shows the prompt in place of a city name.
        card.onUpdated(null);
        assertEquals(launcher.getString(R.string.click_to_set_location), text(card, R.id.weather_location));
    }

    @Test
    public void weatherCardLabelsTheFirstSlotWithTheCurrentHour() {
        WidgetWeatherActivity.getWeatherPrefs(RuntimeEnvironment.getApplication()).edit().putString("location_id", "615702")
                .putString("last_weather_forecast", PARIS).commit();
        SidebarOS14Weather card = new SidebarOS14Weather(Robolectric.buildActivity(Launcher.class).setup().get());
        // The first hourly slot shows the current hour in US format, for example "2:00PM" at
        // 14:37.
        assertEquals(new SimpleDateFormat("h:00a", Locale.US).format(new Date()), text(card, R.id.daily_hour1_tv));
    }

    /** Types q into the weather settings' city search and waits for the places that it lists. */
    private static LocationAdapter search(WidgetWeatherActivity screen, String q) throws Exception {
        screen.findViewById(R.id.setting_layout_action_search).performClick();
        ((TextView) screen.findViewById(R.id.setting_search_location)).setText(q);
        // The search runs on the async task pool: poll up to 10 s.
        for (int i = 0; i < 500 && screen.settingsController.progressBar.getVisibility() == View.VISIBLE; i++) {
            Thread.sleep(20);
            ShadowLooper.idleMainLooper();
        }
        return screen.settingsController.locationAdapter;
    }

    /**
     * Joins the place names, each followed by ';'. An empty adapter gives an empty string.
     */
    private static String names(LocationAdapter places) {
        StringBuilder names = new StringBuilder();
        for (int i = 0; i < places.getCount(); i++) {
            names.append(((CityLocation) places.getItem(i)).name).append(';');
        }
        return names.toString();
    }

    /** Waits for the weather that a pick or the settings loaded (message 105) and shows it. */
    private static void awaitWeather(WidgetWeatherActivity screen) throws Exception {
        // Only waits for the message to be queued, then idles the main looper once to handle it.
        for (int i = 0; i < 500 && !screen.uiHandler.hasMessages(105); i++) {
            Thread.sleep(20);
        }
        ShadowLooper.idleMainLooper();
    }

    @Test
    public void citySearchInTheWeatherSettingsListsTheMatchingPlaces() throws Exception {
        ContentRouting.install();
        WidgetWeatherActivity screen = Robolectric.buildActivity(WidgetWeatherActivity.class).setup().get();
        // Clicking the location opens the settings, where the search lives.
        screen.findViewById(R.id.weather_location).performClick();
        assertEquals("Bergen, Norway;Berlin, Germany;", names(search(screen, "Ber")));
        CityLocation berlin = (CityLocation) screen.settingsController.locationAdapter.getItem(1);
        assertEquals("638242", berlin.code);
        assertEquals("C", berlin.unit);
        assertEquals("New York, United States;Newcastle, United Kingdom;New Delhi, India;", names(search(screen, "new")));
        // A query with no matches leaves the list empty and shows the search hint.
        assertEquals("", names(search(screen, "Atlantis")));
        assertEquals(View.VISIBLE, screen.findViewById(R.id.search_hint).getVisibility());
    }

    @Test
    public void eachPickedPlaceIsTheOneShown() throws Exception {
        ContentRouting.install();
        WidgetWeatherActivity.getWeatherPrefs(RuntimeEnvironment.getApplication()).edit().putString("location_id", "615702")
                .putString("last_weather_forecast", PARIS).commit();
        WidgetWeatherActivity screen = Robolectric.buildActivity(WidgetWeatherActivity.class).setup().get();
        // Each round searches, picks the first place and checks both the shown name and the stored
        // id. Because of this, a pick that leaves an older place showing fails on that round.
        for (String place : new String[] {"Bergen", "Berlin", "London", "Paris", "Tokyo", "Sydney"}) {
            screen.findViewById(R.id.weather_location).performClick();
            LocationAdapter places = search(screen, place);
            CityLocation picked = (CityLocation) places.getItem(0);
            // The row is built through the adapter's `getView` and clicked, as a tap on the first
            // result would be.
            places.getView(0, null, (ViewGroup) screen.findViewById(R.id.setting_search_layout_data)).performClick();
            awaitWeather(screen);
            assertEquals(picked.name, text(screen.getWindow().getDecorView(), R.id.weather_location));
            assertEquals(picked.code, WidgetWeatherActivity.getLocationId(screen));
        }
    }

    @Test
    public void theUnitSwitchesOnAFreshlyOpenedScreen() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        WidgetWeatherActivity.getWeatherPrefs(app).edit().putString("location_id", "615702").putString("unit", "C")
                .putString("last_weather_forecast", PARIS).commit();
        WidgetWeatherActivity screen = Robolectric.buildActivity(WidgetWeatherActivity.class).setup().get();
        screen.findViewById(R.id.weather_location).performClick();
        // Switching the unit and going back reloads the weather. 21.4 °C then shows as 71 °F, and
        // the new unit is saved.
        screen.findViewById(R.id.settting_action_swtich_unit).performClick();
        screen.findViewById(R.id.setting_action_back).performClick();
        awaitWeather(screen);
        assertEquals("71°F", text(screen.getWindow().getDecorView(), R.id.temperature));
        assertEquals("F", WidgetWeatherActivity.getWeatherPrefs(app).getString("unit", null));
    }
}
