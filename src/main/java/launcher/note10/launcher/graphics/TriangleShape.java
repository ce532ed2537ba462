/*
 * Builds an isosceles triangle path inside a width-by-height box and keeps that path so the shape
 * can also supply a convex outline.
 */
package launcher.note10.launcher.graphics;

import android.graphics.Outline;
import android.graphics.Path;
import android.graphics.drawable.shapes.PathShape;

import androidx.annotation.NonNull;

public class TriangleShape extends PathShape {
    /**
     * Only create sets this path. An instance made with the constructor alone leaves it null for
     * getOutline.
     */
    private Path mTriangularPath;

    public TriangleShape(final Path p, final float stdWidth, final float stdHeight) {
        super(p, stdWidth, stdHeight);
    }

    public static TriangleShape create(float width, float height, boolean isPointingUp) {
        final Path path = new Path();
        // Pointing up runs bottom-left, bottom-right, then the apex at top centre, so for 20 by 10
        // the points are (0,10), (20,10), (10,0). Pointing down puts the apex at (10,10) instead.
        if (isPointingUp) {
            path.moveTo(0, height);
            path.lineTo(width, height);
            path.lineTo(width / 2, 0);
            path.close();
        } else {
            path.moveTo(0, 0);
            path.lineTo(width / 2, height);
            path.lineTo(width, 0);
            path.close();
        }
        TriangleShape shape = new TriangleShape(path, width, height);
        shape.mTriangularPath = path;
        return shape;
    }

    @Override
    public final void getOutline(@NonNull final Outline outline) {
        outline.setConvexPath(mTriangularPath);
    }
}
