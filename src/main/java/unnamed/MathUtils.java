package unnamed;

public final class MathUtils {
    private MathUtils() {
    }

    public static String concat(String prefix, long value) {
        return prefix + value;
    }
}
