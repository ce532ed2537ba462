/*
 * Describes one selectable live effect: the picture and label resource ids for its grid cell, a
 * name that is matched against the saved selection, and a frame value that starts at 40.
 */
package launcher.note10.launcher.liveEffect;

// 简介：特效项配置。
public class LiveEffectItem {

    // 设置
    private final int imageID;
    private final int textID;
    private final String name;
    private int frame = 40;


    // 生命周期
    public LiveEffectItem(int imageID, int textID, String name) {
        this.imageID = imageID;
        this.textID = textID;
        this.name = name;
    }


    // == 访问函数 ==
    public int getFrame() {
        return this.frame;
    }


    public final int getImageID() {
        return this.imageID;
    }

    public final String getName() {
        return this.name;
    }

    public final int getTextID() {
        return this.textID;
    }


    /**
     * Zero and negative values are ignored, so frame always stays positive.
     */
    public final void setFrame(int frame) {
        if (frame > 0) {
            this.frame = frame;
        }
    }
}
