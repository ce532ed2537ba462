/*
 * A fixed window [fromIndex, toIndex) over a BaseList that reads through to the delegate without
 * copying. get shifts each index by fromIndex after a bounds check. subList of a view wraps the
 * original delegate with combined offsets, so nested views never chain: subList(1, 3) of the view
 * 2..6 is the view 3..5 of the delegate.
 */
package unnamed;

import java.util.List;
import java.util.RandomAccess;

public final class SubListView extends BaseList implements RandomAccess {
    public final BaseList delegate;
    public final int fromIndex;
    public final int size;

    public SubListView(BaseList delegate, int fromIndex, int toIndex) {
        super(0);
        this.delegate = delegate;
        this.fromIndex = fromIndex;
        // The range is checked against the delegate's size before the size is stored.
        BitmapLoader.checkRange(fromIndex, toIndex, delegate.getSize());
        this.size = toIndex - fromIndex;
    }

    @Override
    public final int getSize() {
        return this.size;
    }

    @Override
    public final Object get(int i) {
        int i2 = this.size;
        if (i >= 0 && i < i2) {
            return this.delegate.get(this.fromIndex + i);
        }
        // An index outside [0, size) is reported through Errors.indexOutOfBounds with the index
        // and the size.
        Errors.indexOutOfBounds(StringUtils.build("index: ", i, i2, ", size: "));
        return null;
    }

    @Override
    public final List subList(int i, int i2) {
        // The bounds are checked against this view's size, not the delegate's.
        BitmapLoader.checkRange(i, i2, this.size);
        return new SubListView(this.delegate, this.fromIndex + i, this.fromIndex + i2);
    }
}
