package unnamed;

public final class MathUtils {
    private MathUtils() {
    }

    public static String concat(String prefix, long value) {
        return prefix + value;
    }

    /** Shows value followed by suffix, e.g. 42 and "%" as "42%". */
    public static void setTextWithSuffix(int value, String suffix, android.widget.TextView view) {
        view.setText(value + suffix);
    }

    /** Shows the value with its suffix: setNumberText(42, "%", view) shows "42%". */
    public static void setNumberText(int value, String suffix, android.widget.TextView view) {
        view.setText(value + suffix);
    }

    /** The value between a prefix and a suffix: newBuilder(2, "", " ") holds "2 ". */
    public static StringBuilder newBuilder(int value, String prefix, String suffix) {
        return new StringBuilder(prefix).append(value).append(suffix);
    }
}
