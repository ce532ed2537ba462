/*
 * Accepts names ending in .json, matched case-sensitively; the directory argument is ignored.
 */
package unnamed;

import java.io.File;
import java.io.FilenameFilter;

public final class JsonFileFilter implements FilenameFilter {
    @Override
    public final boolean accept(File path, String str) {
        return str.endsWith(".json");
    }
}
