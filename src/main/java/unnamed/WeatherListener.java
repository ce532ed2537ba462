package unnamed;

/** Hears that the weather of the chosen place changed, as the weather screen saved it. */
public interface WeatherListener {
    void onUpdated(CityLocation cityLocation);
}
