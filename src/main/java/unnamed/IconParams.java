package unnamed;

/** Where an icon sits inside its shape: scale, centre offsets, inset, padding and zoom. */
public final class IconParams {
    public float scale;
    public float offsetX;
    public float offsetY;
    public int inset;
    public int flags;
    public int padding;
    public float zoom = 1.0f;

    public IconParams(float scale, float offsetX, float offsetY, int inset, int flags) {
        this.scale = scale;
        this.offsetX = offsetX;
        this.offsetY = offsetY;
        this.inset = inset;
        this.flags = flags;
    }
}
