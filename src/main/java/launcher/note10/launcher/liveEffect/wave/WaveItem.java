package launcher.note10.launcher.liveEffect.wave;

import launcher.note10.launcher.liveEffect.LiveEffectItem;

/** The ripple effect that Wave draws where the screen is touched. */
public final class WaveItem extends LiveEffectItem {
    public WaveItem(int imageID, int textID, String name) {
        super(imageID, textID, name);
    }
}
