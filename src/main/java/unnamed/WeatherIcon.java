package unnamed;

import launcher.note10.launcher.R;

/** A kind of weather as the forecast names it ("Sunny", "Cloudy", "Rain", "Snow") and its icon. */
public final class WeatherIcon {
    /** In the order of WeatherForecast.getIconResIds. */
    public static final WeatherIcon[] ICONS = {new WeatherIcon("Sunny", R.drawable.weather_sunny),
            new WeatherIcon("Cloudy", R.drawable.weather_cloudy), new WeatherIcon("Rain", R.drawable.weather_rain),
            new WeatherIcon("Snow", R.drawable.weather_snow)};

    public final String name;
    private final int mIconRes;

    public WeatherIcon(String name, int iconRes) {
        this.name = name;
        mIconRes = iconRes;
    }

    public int getIconRes() {
        return mIconRes;
    }
}
