package unnamed;

import java.util.List;

/** List helpers. */
public final class ListUtils {
    private ListUtils() {
    }

    /** The first element, or null for a null or empty list. */
    public static Object elementOrNull(List list) {
        return list == null || list.isEmpty() ? null : list.get(0);
    }
}
