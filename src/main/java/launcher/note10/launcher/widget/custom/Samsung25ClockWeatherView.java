/*
 * Final class with no members, holding no state or behavior.
 */
package launcher.note10.launcher.widget.custom;

public final class Samsung25ClockWeatherView {
}
