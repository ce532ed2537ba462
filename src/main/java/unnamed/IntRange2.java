/*
 * Inclusive integer range over first..last; every range whose first is greater than its last is
 * empty and equal to any other empty range.
 */
package unnamed;

public final class IntRange2 extends IntProgression implements ClosedRange {
    /**
     * First exceeds last, so this range is empty.
     */
    public static final IntRange2 EMPTY = new IntRange2(1, 0, 1);

    public IntRange2(int i, int i2, int i3) {
        super(i, i2, i3);
    }

    @Override
    public final boolean equals(Object obj) {
        if (obj instanceof IntRange2) {
            // Two empty ranges are equal whatever their bounds; otherwise only first and last are
            // compared, not the third constructor argument.
            if (!isEmpty() || !((IntRange2) obj).isEmpty()) {
                IntRange2 intRange2 = (IntRange2) obj;
                if (this.first != intRange2.first || this.last != intRange2.last) {
                    return false;
                }
            }
            return true;
        }
        return false;
    }

    @Override
    public final Comparable getEndInclusive() {
        return Integer.valueOf(this.last);
    }

    @Override
    public final Comparable getStart() {
        return Integer.valueOf(this.first);
    }

    @Override
    public final int hashCode() {
        if (isEmpty()) {
            return -1;
        }
        // Empty ranges all hash to -1, which matches equals; for example, 2..5 gives 2*31+5 = 67.
        return (this.first * 31) + this.last;
    }

    @Override
    public final boolean isEmpty() {
        return this.first > this.last;
    }

    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder();
        sb.append(this.first);
        sb.append("..");
        sb.append(this.last);
        return sb.toString();
    }
}
