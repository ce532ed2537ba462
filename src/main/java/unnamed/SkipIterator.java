/*
 * Read-only iterator with two modes chosen by constructor. Kind 0 walks an indexed collection from
 * position 0 by calling get. Kind 1 wraps another iterator and discards its first skipCount
 * elements lazily, on the first hasNext or next call. remove always throws.
 */
package unnamed;

import java.util.Iterator;

public class SkipIterator implements Iterator, ReadOnlyMarker {
    public final int kind;
    public final Object source;
    /**
     * For kind 0, the next index to read; for kind 1, how many source elements are still to be
     * skipped, counting down to 0.
     */
    public int position;

    public SkipIterator(SkipSource skipSource) {
        this.kind = 1;
        this.source = skipSource.source.iterator();
        this.position = skipSource.skipCount;
    }

    public SkipIterator(IndexedCollection collection) {
        this.kind = 0;
        this.source = collection;
    }

    @Override
    public final boolean hasNext() {
        int kind = this.kind;
        Object source = this.source;
        switch (kind) {
            case 0:
                if (this.position < ((IndexedCollection) source).count()) {
                    return true;
                }
                return false;
            default:
                Iterator it = (Iterator) source;
                // Skipping happens here rather than in the constructor. With skipCount 2 over a,
                // b, c, the first hasNext consumes a and b and then reports true for c. A source
                // shorter than skipCount simply ends up empty.
                while (this.position > 0 && it.hasNext()) {
                    it.next();
                    this.position--;
                }
                return it.hasNext();
        }
    }

    @Override
    public final Object next() {
        int kind = this.kind;
        Object source = this.source;
        switch (kind) {
            case 0:
                if (hasNext()) {
                    int i = this.position;
                    this.position = i + 1;
                    return ((IndexedCollection) source).get(i);
                }
                ThrowUtils2.throwNoSuchElement();
                return null;
            default:
                Iterator it = (Iterator) source;
                while (this.position > 0 && it.hasNext()) {
                    it.next();
                    this.position--;
                }
                return it.next();
        }
    }

    @Override
    public final void remove() {
        switch (this.kind) {
            case 0:
                throw new UnsupportedOperationException("Operation is not supported for read-only collection");
            default:
                throw new UnsupportedOperationException("Operation is not supported for read-only collection");
        }
    }
}
