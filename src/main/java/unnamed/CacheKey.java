/*
 * Value key combining a set of items with an optional loader, so that equal sets with equal
 * loaders produce equal keys and hashes.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Set;

public final class CacheKey {
    public static final CacheKey EMPTY;
    public final Set items;
    public final BitmapLoader extra;

    static {
        // EMPTY is built from an empty list and has no loader.
        EMPTY = new CacheKey(CollectionUtils.toUnmodifiableSet(new ArrayList<>()), null);
    }

    public CacheKey(final Set items, final BitmapLoader extra) {
        this.items = items;
        this.extra = extra;
    }

    @Override
    public final boolean equals(final Object obj) {
        return obj instanceof CacheKey && ((CacheKey) obj).items.equals(items) && CommonUtils.isEqual(((CacheKey) obj).extra, extra);
    }

    @Override
    public final int hashCode() {
        // A null loader adds 0. For example, a set hashing to 0 with no loader gives (0 + 1517) *
        // 41 = 62197.
        return (this.items.hashCode() + 1517) * 41 + ((this.extra != null) ? this.extra.hashCode() : 0);
    }
}
