/*
 * Keeps a file, rejecting null at construction; subclasses implement getFile.
 */
package unnamed;

import java.io.File;

public abstract class CacheFile {
    public final File file;

    public CacheFile(File file) {
        file.getClass();
        this.file = file;
    }

    public abstract File getFile();
}
