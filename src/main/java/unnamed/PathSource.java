package unnamed;

import android.graphics.Path;

/** A path given as SVG path data: the text and the Path it draws. */
public interface PathSource {
    String asPathString();

    Path getPath();
}
