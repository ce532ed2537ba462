package unnamed;

/** A point of a piecewise linear curve: at x the curve has the value y. */
public class Keyframe {
    public final double x;
    public final double y;

    public Keyframe(double x, double y) {
        this.x = x;
        this.y = y;
    }
}
