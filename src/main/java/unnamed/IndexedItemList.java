/*
 * Read-only, random-access list over a Part array: size and get read the array directly, while
 * contains and the index searches reject non-Part arguments before delegating to the base class.
 */
package unnamed;

import java.util.RandomAccess;

public final class IndexedItemList extends ReadOnlyListBase implements RandomAccess {

    public final Part[] items;
    public final int[] indices;

    public IndexedItemList(Part[] items, int[] indices) {
        super(0);
        this.items = items;
        this.indices = indices;
    }

    @Override
    public final int getSize() {
        return this.items.length;
    }

    @Override
    public final boolean contains(Object o) {
        // The instanceof guard answers false, or -1 in the index methods, for null or foreign
        // types instead of passing them to the typed base overloads.
        return !(o instanceof Part) ? false : super.contains((Part) o);
    }

    @Override
    public final Object get(int n) {
        // An out-of-range n surfaces as ArrayIndexOutOfBoundsException from the array access.
        return this.items[n];
    }

    @Override
    public final int indexOf(Object o) {
        return !(o instanceof Part) ? -1 : super.indexOf((Part) o);
    }

    @Override
    public final int lastIndexOf(Object o) {
        return !(o instanceof Part) ? -1 : super.lastIndexOf((Part) o);
    }
}
