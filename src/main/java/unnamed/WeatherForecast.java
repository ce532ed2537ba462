package unnamed;

import launcher.note10.launcher.R;

/** The forecast saved for the chosen place: its weather now and the day's range, in °C. */
public class WeatherForecast {
    private static final int[] ICON_RES_IDS = {R.drawable.weather_sunny, R.drawable.weather_cloudy,
            R.drawable.weather_rain, R.drawable.weather_snow};

    public String cityName;
    public String cityCode;
    public String state;
    public float temperature;
    public float high;
    public float low;
    /** Index of the weather's icon in getIconResIds. */
    public int iconIndex;

    public static int[] getIconResIds() {
        return ICON_RES_IDS;
    }

    /** The forecast's place with its temperatures in unit ("C", else °F), rounded. */
    public CityLocation toCityLocation(String unit) {
        CityLocation city = new CityLocation();
        city.name = cityName;
        city.cityName = cityName;
        city.code = cityCode;
        city.unit = unit;
        city.weatherState = state;
        city.iconIndex = iconIndex;
        city.temperature = format(temperature, unit);
        city.highTemp = format(high, unit);
        city.lowTemp = format(low, unit);
        return city;
    }

    private static String format(float celsius, String unit) {
        boolean c = "C".equals(unit);
        return Math.round(c ? celsius : celsius * 9 / 5 + 32) + (c ? "°C" : "°F");
    }
}
