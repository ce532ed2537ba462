/*
 * Exposes a settings object and an enabled flag to callers.
 */
package unnamed;

public interface WeatherSettingsSource {
    SettingsData getSettings();
    boolean isEnabled();
}
