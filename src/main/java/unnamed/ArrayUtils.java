/*
 * Static helpers over arrays: a linear membership test, thin wrappers over System.arraycopy and
 * Arrays.fill, and conversions from arrays to lists. Each copy helper takes the half-open range
 * [startIndex, endIndex) and passes its length, endIndex minus startIndex, to System.arraycopy, so
 * the parameter orders differ but the meaning is the same. asList picks a list form by length, and
 * randomElement draws from Kotlin's default random source.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.NoSuchElementException;

public abstract class ArrayUtils extends CollectionUtilsBase {
    /**
     * Scans left to right for the first match. A null obj matches only a null slot, and any other
     * obj is compared with obj.equals. i ends as the found index or -1, and the result is whether
     * it is non-negative, so an empty array gives false.
     */
    public static boolean contains(Object[] array, Object obj) {
        int i;
        if (obj == null) {
            int length = array.length;
            i = 0;
            while (true) {
                if (i >= length) {
                    i = -1;
                    break;
                } else if (array[i] == null) {
                    break;
                } else {
                    i++;
                }
            }
        } else {
            int length2 = array.length;
            int index = 0;
            i = -1;
            while (true) {
                if (index >= length2) {
                    break;
                } else if (obj.equals(array[index])) {
                    i = index;
                    break;
                } else {
                    index++;
                }
            }
        }
        return i >= 0;
    }

    /**
     * Copies source[startIndex, endIndex) to destination at destinationOffset; for example, start
     * 2 and end 5 copy 3 bytes. An endIndex below startIndex gives a negative length, which
     * System.arraycopy rejects.
     */
    public static void copyBytes(int destinationOffset, int startIndex, int endIndex, byte[] source, byte[] destination) {
        System.arraycopy(source, startIndex, destination, destinationOffset, endIndex - startIndex);
    }

    public static void copyInts(int destinationOffset, int startIndex, int[] source, int[] destination, int endIndex) {
        System.arraycopy(source, startIndex, destination, destinationOffset, endIndex - startIndex);
    }

    public static void copyObjects(Object[] source, Object[] destination, int destinationOffset, int startIndex, int endIndex) {
        System.arraycopy(source, startIndex, destination, destinationOffset, endIndex - startIndex);
    }

    /**
     * When bit 4 of mask is set, the given startIndex is ignored and copying starts at 0; the copy
     * always lands at destination offset 0.
     */
    public static void copyObjectsWithFlags(Object[] source, Object[] destination, int startIndex, int endIndex, int mask) {
        if ((mask & 4) != 0) {
            startIndex = 0;
        }
        copyObjects(source, destination, 0, startIndex, endIndex);
    }

    public static void clearRange(Object[] array, int fromIndex, int toIndex) {
        Arrays.fill(array, fromIndex, toIndex, (Object) null);
    }

    /**
     * Fills every slot with the same fixed long constant.
     */
    public static void fillDefault(long[] values) {
        Arrays.fill(values, 0, values.length, -9187201950435737472L);
    }

    /**
     * Returns a new list of the non-null elements in array order, with duplicates kept.
     */
    public static ArrayList filterNonNull(Object[] array) {
        ArrayList arrayList = new ArrayList();
        for (Object obj : array) {
            if (obj != null) {
                arrayList.add(obj);
            }
        }
        return arrayList;
    }

    /**
     * Throws NoSuchElementException on an empty array; otherwise nextInt(length) yields an index
     * in [0, length).
     */
    public static final Object randomElement(Object[] array) {
        kotlin.random.Random random = kotlin.random.Random.Default;
        if (array.length == 0) {
            throw new NoSuchElementException("Array is empty.");
        }
        return array[random.nextInt(array.length)];
    }

    /**
     * Length 0 gives Collections.emptyList, length 1 gives FileDeleter.singletonList of the only
     * element, and any longer array gives a new ArrayList copy.
     */
    public static List asList(Object[] array) {
        int length = array.length;
        return length != 0 ? length != 1 ? asArrayList(array) : FileDeleter.singletonList(array[0]) : Collections.emptyList();
    }

    public static ArrayList toIntegerList(int[] values) {
        ArrayList arrayList = new ArrayList(values.length);
        for (int value : values) {
            arrayList.add(Integer.valueOf(value));
        }
        return arrayList;
    }

    /**
     * Wraps the array with Arrays.asList and copies it into a new ArrayList, so the result can
     * grow and shrink independently of the array.
     */
    public static ArrayList asArrayList(Object[] array) {
        return new ArrayList(Arrays.asList(array));
    }
}
