package unnamed;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;

import launcher.note10.launcher.LauncherApplication;

/** The network check, and the weather server's answers and the forecast saved from them (JSON). */
public final class CacheConfig {
    private CacheConfig() {
    }

    /** Whether the device has a connected network. */
    public static boolean isNetworkAvailable() {
        ConnectivityManager manager = (ConnectivityManager) LauncherApplication.getContext()
                .getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo info = manager.getActiveNetworkInfo();
        return info != null && info.isConnected();
    }

    private static final CacheConfig INSTANCE = new CacheConfig();

    public static CacheConfig getInstance() {
        return INSTANCE;
    }

    /** The theme picker's themed-icon state of context's process. */
    public CursorHelper get(android.content.Context context) {
        return CursorHelper.getInstance(context);
    }

    public CursorHelper forContext(android.content.Context context) {
        return CursorHelper.getInstance(context);
    }

    /** What the icon customization screen shares across its sections. */
    public static PickerInjector getInjector() {
        return PickerInjector.getInstance();
    }

    public static android.widget.Toast makeToast(android.content.Context context, int duration, CharSequence text) {
        return CommonUtils.makeToast(context, duration, text);
    }

    /**
     * A saved forecast, {"cityName", "cityCode", "state", "temperature", "high", "low",
     * "iconIndex"}; null for none.
     */
    public static WeatherForecast parseForecast(String json) throws JSONException {
        if (json == null) {
            return null;
        }
        JSONObject o = new JSONObject(json);
        WeatherForecast forecast = new WeatherForecast();
        forecast.cityName = o.optString("cityName");
        forecast.cityCode = o.optString("cityCode");
        forecast.state = o.optString("state");
        forecast.temperature = (float) o.getDouble("temperature");
        forecast.high = (float) o.getDouble("high");
        forecast.low = (float) o.getDouble("low");
        forecast.iconIndex = o.optInt("iconIndex");
        return forecast;
    }

    /** The places of a city search: {"locations": [{"name", "code", "unit"}, ...]}. */
    public static ArrayList parseLocations(String json) throws JSONException {
        JSONArray array = new JSONObject(json).getJSONArray("locations");
        ArrayList<CityLocation> locations = new ArrayList<>(array.length());
        for (int i = 0; i < array.length(); i++) {
            JSONObject o = array.getJSONObject(i);
            CityLocation city = new CityLocation();
            city.name = o.getString("name");
            city.code = o.getString("code");
            city.unit = o.optString("unit", null);
            locations.add(city);
        }
        return locations;
    }

    public static boolean isNetworkAvailable(Context context) {
        ConnectivityManager manager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo info = manager.getActiveNetworkInfo();
        return info != null && info.isConnected();
    }

    /** The device's advertising id as read at start (MainTaskRunnable kind 0); null while unknown. */
    public static String cachedValue;

    /**
     * Reads the device's advertising id. The ad services that hand it out are not part of this
     * app, so the result carries the exception instead of an id.
     */
    public static Result load(Context context) {
        return new Result(new IllegalStateException("No advertising id service"));
    }

    public static String getAdvertisingId(Context context) {
        return cachedValue;
    }
}
