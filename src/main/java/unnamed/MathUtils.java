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
}
