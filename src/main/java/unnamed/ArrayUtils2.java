package unnamed;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/** Lists made from arrays. */
public final class ArrayUtils2 {
    private ArrayUtils2() {
    }

    /** A fixed-size list over the array. */
    public static List listOf(Object[] array) {
        return Arrays.asList(array);
    }

    public static List asList(Object[] array) {
        return Arrays.asList(array);
    }

    /** A new, growable list of the array's elements. */
    public static ArrayList toArrayList(Object[] array) {
        return new ArrayList(Arrays.asList(array));
    }
}
