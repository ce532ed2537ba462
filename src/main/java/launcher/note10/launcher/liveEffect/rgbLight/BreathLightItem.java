/*
 * A breath light entry that, besides the fields LiveEffectItem keeps, carries a color array that
 * getBreathColors returns as the same reference.
 */
package launcher.note10.launcher.liveEffect.rgbLight;

import launcher.note10.launcher.liveEffect.LiveEffectItem;

public final class BreathLightItem extends LiveEffectItem {
    private final int[] breathColors;

    public BreathLightItem(int imageID, int textID, String name, int[] breathColors) {
        super(imageID, textID, name);
        this.breathColors = breathColors;
    }

    public final int[] getBreathColors() {
        return breathColors;
    }
}
