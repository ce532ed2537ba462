/*
 * Base for bodies given by a center point and a size, keeping position, a zero starting velocity
 * and an axis-aligned rectangle.
 */
package unnamed;

import com.badlogic.gdx.math.Rectangle;
import com.badlogic.gdx.math.Vector2;

public abstract class CenteredBounds {
    public final Vector2 position;
    public final float width;
    public final float height;
    public final Vector2 velocity;
    public final Rectangle bounds;

    public CenteredBounds(final float x, final float y, final float width, final float height) {
        this.width = width;
        this.height = height;
        position = new Vector2(x, y);
        // Rectangle takes its lower-left corner, so the center is shifted by half the size. For
        // example, x=10, y=4, w=6, h=2 gives a corner at (7, 3).
        bounds = new Rectangle(x - width / 2.0f, y - height / 2.0f, width, height);
        velocity = new Vector2();
        new Vector2();
    }
}
