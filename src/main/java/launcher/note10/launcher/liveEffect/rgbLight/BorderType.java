/*
 * Pairs a preview image resource with the border type value it selects.
 */
package launcher.note10.launcher.liveEffect.rgbLight;

public final class BorderType {
    public final int resourcesId;
    public final int borderType;

    public BorderType(int resourcesId, int borderType) {
        this.resourcesId = resourcesId;
        this.borderType = borderType;
    }
}
