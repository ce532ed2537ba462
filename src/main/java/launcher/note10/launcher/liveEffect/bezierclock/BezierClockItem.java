/*
 * Adds nothing to LiveEffectItem; the constructor forwards image, id and type unchanged.
 */
package launcher.note10.launcher.liveEffect.bezierclock;

import launcher.note10.launcher.liveEffect.LiveEffectItem;

public final class BezierClockItem extends LiveEffectItem
{
    public BezierClockItem(int imageID, int id, String type) {
        super(imageID, id, type);
    }

}
