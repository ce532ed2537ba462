package launcher.note10.launcher.liveEffect.blooba;

import launcher.note10.launcher.liveEffect.LiveEffectItem;

/** The water drop effect that Blooba draws; color is the drop's tint. */
public final class WaterDropItem extends LiveEffectItem {
    private final int color;

    public WaterDropItem(int imageID, int textID, String name, int color) {
        super(imageID, textID, name);
        this.color = color;
    }

    public int getColor() {
        return color;
    }
}
