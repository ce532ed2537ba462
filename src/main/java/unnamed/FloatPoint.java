/*
 * A mutable pair of float coordinates, zero unless set.
 */
package unnamed;

public final class FloatPoint {
    public float x;
    public float y;

    public FloatPoint(float f, float f2) {
        this.x = f;
        this.y = f2;
    }

    public FloatPoint() {}
}
