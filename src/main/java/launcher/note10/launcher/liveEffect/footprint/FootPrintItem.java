/*
 * A live effect entry that also carries the drawable resource IDs for the foot bitmaps: one ID for
 * both feet, or left then right.
 */
package launcher.note10.launcher.liveEffect.footprint;

import launcher.note10.launcher.liveEffect.LiveEffectItem;

public final class FootPrintItem extends LiveEffectItem {

    private final int[] resourcesID;

    public FootPrintItem(int iconResourceID, int typeNameResourceID, String previewDirName,
            int[] resourcesID) {
        super(iconResourceID, typeNameResourceID, previewDirName);
        this.resourcesID = resourcesID;
    }

    public int[] getResourcesID() {
        return resourcesID;
    }

}
