/*
 * Orders ThemeData entries by like count, highest first.
 */
package unnamed;

import java.util.Comparator;

/** Orders store themes; kind 7: most liked first. */
public final class SortComparator implements Comparator<Object> {
    public final int kind;

    public SortComparator(int kind) {
        this.kind = kind;
    }

    @Override
    public int compare(Object a, Object b) {
        // Comparing b before a reverses the order: counts 5 and 9 put the 9 first, and equal
        // counts compare as 0.
        return Integer.compare(((ThemeData) b).likeCount, ((ThemeData) a).likeCount);
    }
}
