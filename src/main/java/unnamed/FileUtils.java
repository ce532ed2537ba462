package unnamed;

import java.io.File;

import kotlin.io.FilesKt;
import kotlin.jvm.functions.Function2;

/** File helpers of the icon studio (Kotlin's file extensions). */
public final class FileUtils {
    private FileUtils() {
    }

    /** Deletes file, a folder with all it holds; false when something stayed. */
    public static boolean delete(File file) {
        return FilesKt.deleteRecursively(file);
    }

    /** The extension of the file's name ("" when none). */
    public static String getExtension(File file) {
        return FilesKt.getExtension(file);
    }

    /** Copies from (a folder with all it holds) to to; onError decides about a failed file. */
    public static boolean copyRecursively(File from, File to, boolean overwrite, Function2 onError) {
        return FilesKt.copyRecursively(from, to, overwrite, onError);
    }
}
