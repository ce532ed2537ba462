package unnamed;

/** String tests with an ignore-case flag. */
public final class StringUtils {
    private StringUtils() {
    }

    public static boolean startsWith(String text, String prefix, boolean ignoreCase) {
        return text.regionMatches(ignoreCase, 0, prefix, 0, prefix.length());
    }

    public static boolean endsWith(String text, String suffix, boolean ignoreCase) {
        return text.regionMatches(ignoreCase, text.length() - suffix.length(), suffix, 0, suffix.length());
    }

    public static boolean contains(CharSequence text, CharSequence part) {
        return text != null && text.toString().contains(part);
    }

    /** A file name as a list shows it: "my_pack.zip" is "my pack". */
    public static String toDisplayName(String fileName) {
        String name = fileName.endsWith(".zip") ? fileName.substring(0, fileName.length() - 4) : fileName;
        return name.replace('_', ' ');
    }
}
