/*
 * Live effect item for the neon light group; the surface view swaps it for the member named in
 * saved preferences.
 */
package launcher.note10.launcher.liveEffect;

public final class NeonLightItem extends LiveEffectItem {
    public NeonLightItem(int imgId, int textId, String name) {
        super(imgId, textId, name);
    }
}
