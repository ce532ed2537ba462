package unnamed;

/**
 * One trim path of a drawn shape (ControllerAdapter.drawShapes): the part of the path to keep, as
 * start and end percentages and an offset in degrees, and whether the trim is hidden.
 */
public final class TrimPathShape {
    public boolean hidden;
    public Value startAnimation;
    public Value endAnimation;
    public Value offsetAnimation;

    /** A value of the shape's animation at the current frame. */
    public interface Value {
        float getFloatValue();
    }
}
