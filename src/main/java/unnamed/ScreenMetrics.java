package unnamed;

import java.util.Collection;

public final class ScreenMetrics {
    private ScreenMetrics() {
    }

    public static boolean isNotEmpty(Collection<?> collection) {
        return collection != null && !collection.isEmpty();
    }

    public static boolean isEmpty(Collection<?> collection) {
        return !isNotEmpty(collection);
    }
}
