package launcher.note10.launcher.liveEffect.newtoncradle;

import launcher.note10.launcher.liveEffect.LiveEffectItem;

/**
 * The picture pendulums: the balls of a Newton's cradle show the pictures saved for this effect's
 * name by the picture settings.
 */
public final class NewtonCradleItem extends LiveEffectItem {
    private final int count;

    public NewtonCradleItem(int imageID, int textID, String name, int count) {
        super(imageID, textID, name);
        this.count = count;
    }

    public int getCount() {
        return count;
    }
}
