package unnamed;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.nio.charset.StandardCharsets;

/** Text files of the icon pack choice (under the app's files dir). */
public final class FileHelper {
    /** The folder that PrefUtils.getFile keeps them in. */
    public static final String dirPath = "files";

    private FileHelper() {
    }

    /** Writes text as file; a failure is only logged. */
    public static void writeString(File file, String text) {
        try (OutputStream out = new FileOutputStream(file)) {
            out.write(text.getBytes(StandardCharsets.UTF_8));
        } catch (IOException e) {
            e.printStackTrace();
        }
    }
}
