/*
 * Immutable pair of an index and a value; the constructor takes the value first.
 */
package unnamed;

public final class IndexedValue {
    public final int index;
    public final Object value;

    public IndexedValue(Object obj, int i) {
        this.index = i;
        this.value = obj;
    }
}
