/*
 * File filter for image files with two modes. Mode 0 accepts any file whose FileUtils extension
 * equals png or jpg, ignoring case, without checking that it is a regular file. Any other mode
 * accepts only regular files whose name ends with .png or .jpg, passing true to
 * StringUtils.endsWith.
 */
package unnamed;

import java.io.File;
import java.io.FileFilter;

public final class ImageFileFilter implements FileFilter {
    public final int mode;

    public ImageFileFilter(int i) {
        this.mode = i;
    }

    @Override
    public final boolean accept(File file) {
        switch (this.mode) {
            case 0:
                file.getClass();
                if (FileUtils.getExtension(file).equalsIgnoreCase("png") || FileUtils.getExtension(file).equalsIgnoreCase("jpg")) {
                    return true;
                }
                return false;
            default:
                // Directories and other non-regular files are rejected first, so a folder named
                // x.png fails here.
                if (!file.isFile()) {
                    return false;
                }
                String name = file.getName();
                name.getClass();
                if (!StringUtils.endsWith(name, ".png", true)) {
                    String name2 = file.getName();
                    name2.getClass();
                    if (!StringUtils.endsWith(name2, ".jpg", true)) {
                        return false;
                    }
                    return true;
                }
                return true;
        }
    }
}
