package unnamed;

/** A horizontal and a vertical scale factor of an animation value. */
public class ScaleXY {
    public final float scaleX;
    public final float scaleY;

    public ScaleXY(float scaleX, float scaleY) {
        this.scaleX = scaleX;
        this.scaleY = scaleY;
    }
}
