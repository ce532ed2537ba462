package unnamed;

import android.app.ActivityManager;
import android.content.Context;

import java.io.File;
import java.util.Collections;
import java.util.List;
import java.util.Locale;

import launcher.note10.launcher.util.FileUtil;

/** File checks and deletion, the theme folder, and small value helpers. */
public class FileDeleter {
    /** The folder that themes are unpacked into (FileUtil.getThemePath(), ending in '/'). */
    public static String themeDir = FileUtil.getThemePath();
    public static String themesDir = themeDir;
    public static String baseDir = themeDir;
    public static String themePath = themeDir;
    public static String path = themeDir;

    public static String getThemesRoot() {
        return themeDir;
    }

    public static boolean exists(String file) {
        return file != null && new File(file).exists();
    }

    public static boolean fileExists(String file) {
        return exists(file);
    }

    public static boolean delete(String file) {
        return file != null && new File(file).delete();
    }

    public static boolean deleteFile(String file) {
        return delete(file);
    }

    /** Deletes a folder with all it holds. */
    public static void deleteRecursive(String dir) {
        deleteTree(new File(dir));
    }

    public static void deleteDirectory(String dir) {
        deleteRecursive(dir);
    }

    private static void deleteTree(File file) {
        File[] children = file.listFiles();
        if (children != null) {
            for (File child : children) {
                deleteTree(child);
            }
        }
        file.delete();
    }

    /** Clears this app's data (the system then stops it); another package is left alone. */
    public static void clearPackageData(Context context, String packageName) {
        if (packageName.equals(context.getPackageName())) {
            ((ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE)).clearApplicationUserData();
        }
    }

    /**
     * hours and minutes as milliseconds, the unit of the kid zone's times (config_time and the
     * countdown, which takes 1000 a second): clampInt(0, 30) is its default half hour.
     */
    public static int clampInt(int hours, int minutes) {
        return (hours * 60 + minutes) * 60000;
    }

    /** Milliseconds as m:ss, or h:mm:ss from an hour on. */
    public static String formatTime(int millis) {
        int s = Math.max(0, millis) / 1000;
        if (s >= 3600) {
            return String.format(Locale.US, "%d:%02d:%02d", s / 3600, s / 60 % 60, s % 60);
        }
        return String.format(Locale.US, "%d:%02d", s / 60, s % 60);
    }

    public static <T> List<T> singletonList(T item) {
        return Collections.singletonList(item);
    }
}
