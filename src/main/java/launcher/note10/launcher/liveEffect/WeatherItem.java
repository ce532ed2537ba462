/*
 * Adds nothing to LiveEffectItem; only forwards image, id and type.
 */
package launcher.note10.launcher.liveEffect;

public final class WeatherItem extends LiveEffectItem {

    public WeatherItem(int imageID, int id, String type) {
        super(imageID, id, type);
    }
}
