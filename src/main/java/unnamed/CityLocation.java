package unnamed;

/**
 * A place as the weather search lists it (name, code and the unit used there) and, once its
 * forecast is known, its weather as shown, in the unit chosen.
 */
public class CityLocation {
    public String name;
    public String code;
    public String unit;

    public String cityName;
    public String temperature;
    public String highTemp;
    public String lowTemp;
    public String weatherState;
    public int iconIndex;

    /** The weather's icon; an index outside the icons throws. */
    public int getIconRes() {
        return WeatherForecast.getIconResIds()[iconIndex];
    }
}
