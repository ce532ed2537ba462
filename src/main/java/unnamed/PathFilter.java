package unnamed;

import java.io.File;
import java.io.FileFilter;

/** The files of a folder that a screen lists; kind 1 (and any other): the video files (.mp4). */
public final class PathFilter implements FileFilter {
    public final int kind;

    public PathFilter(int kind) {
        this.kind = kind;
    }

    @Override
    public final boolean accept(File file) {
        return file.isFile() && file.getName().toLowerCase().endsWith(".mp4");
    }
}
