package unnamed;

import android.graphics.Path;

/** An icon shape that the shape sheet lists: its outline in a 100×100 box (shape.getPath()). */
public abstract class ShapeItem {
    public final ShapeItem shape = this;

    public abstract Path getPath();
}
