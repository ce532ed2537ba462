/*
 * FileOutputStream subtype adding nothing; its constructor opens the file and throws
 * FileNotFoundException when it cannot.
 */
package unnamed;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;

public final class FileOutput extends FileOutputStream {

    public FileOutput(File file) throws FileNotFoundException {
        super(file);
    }
}
