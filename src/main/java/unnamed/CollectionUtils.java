package unnamed;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

/** List helpers. */
public final class CollectionUtils {
    private CollectionUtils() {
    }

    /** An index counted past Integer.MAX_VALUE. */
    public static void throwIndexOverflow() {
        throw new ArithmeticException("Index overflow has happened.");
    }

    public static boolean isNotEmpty(Collection collection) {
        return collection != null && !collection.isEmpty();
    }

    /** The last element; an empty list throws. */
    public static Object last(List list) {
        if (list.isEmpty()) {
            throw new java.util.NoSuchElementException("List is empty.");
        }
        return list.get(list.size() - 1);
    }

    /** The first count elements, or all when there are fewer. */
    public static List take(int count, List list) {
        return new ArrayList(list.subList(0, Math.min(count, list.size())));
    }

    public static int[] toIntArray(Collection<Integer> collection) {
        int[] result = new int[collection.size()];
        int i = 0;
        for (Integer value : collection) {
            result[i++] = value;
        }
        return result;
    }

    /** The elements of first, then those of second. */
    public static List concat(Collection first, Collection second) {
        ArrayList result = new ArrayList(first);
        result.addAll(second);
        return result;
    }
}
