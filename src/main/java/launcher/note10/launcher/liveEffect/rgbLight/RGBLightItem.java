/*
 * Describes one RGB light preset. Besides the image, text and name kept by LiveEffectItem, it
 * holds the color array, cycle time, border type and border width, and its getters return these
 * exactly as they were passed in.
 */
package launcher.note10.launcher.liveEffect.rgbLight;

import launcher.note10.launcher.liveEffect.LiveEffectItem;

public final class RGBLightItem extends LiveEffectItem {
    private final int[] colors;
    private final int cycleTime;
    private final int borderType;
    private final int borderWidth;

    public RGBLightItem(int imageID, int textID, String name, int[] colors, int cycleTime, int borderType, int borderWidth) {
        super(imageID, textID, name);
        this.colors = colors;
        this.cycleTime = cycleTime;
        this.borderType = borderType;
        this.borderWidth = borderWidth;
    }

    public final int getBorderType() {
        return borderType;
    }

    public final int getBorderWidth() {
        return borderWidth;
    }

    public final int[] getColors() {
        return colors;
    }

    public final int getCycleTime() {
        return cycleTime;
    }
}
