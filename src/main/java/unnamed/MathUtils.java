package unnamed;

public final class MathUtils {
    private MathUtils() {
    }

    public static String concat(String prefix, long value) {
        return prefix + value;
    }

    /** The value between a prefix and a suffix: newBuilder(2, "", " ") holds "2 ". */
    public static StringBuilder newBuilder(int value, String prefix, String suffix) {
        return new StringBuilder(prefix).append(value).append(suffix);
    }

    /** Shows the value followed by the suffix, such as "80 %". */
    public static void setValueText(int value, String suffix, android.widget.TextView textView) {
        textView.setText(value + suffix);
    }

    /** Whether a feature asks a user who has not bought prime to do so first. */
    public static boolean isPrimeRequired(android.content.Context context) {
        return !launcher.note10.launcher.util.OsUtil.isPrimeUser(context);
    }
}
