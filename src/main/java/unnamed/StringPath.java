/*
 * Holds path data as a string and builds an android.graphics.Path from it on demand, returning the
 * raw string unchanged through asPathString.
 */
package unnamed;

import android.graphics.Path;

import androidx.core.graphics.PathParser;

public final class StringPath implements PathSource {
    public String path;

    public StringPath(String path) {
        this.path = path;
    }

    @Override
    public String asPathString() {
        return this.path;
    }

    @Override
    public Path getPath() {
        Path o;
        // Any exception from parsing, such as malformed data, yields an empty Path instead of
        // propagating.
        try {
            o = PathParser.createPathFromPathData(this.path);
        } catch (Exception exception) {
            o = new Path();
        }
        return o;
    }

    /**
     * Leaves path null until it is assigned.
     */
    public StringPath() {}
}
