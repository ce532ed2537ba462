/*
 * Immutable pair of ints where both fields decide equality. The hash multiplies first by 31 and
 * adds HashUtils.hash of second, and a zero second adds nothing, so (2, 0) hashes to 62.
 */
package unnamed;

public final class IntPair {
    public final int first, second;

    public IntPair(int i, int i2) {
        this.first = i;
        this.second = i2;
    }



    @Override
    public final boolean equals(Object obj) {
        return this == obj || ((obj instanceof IntPair) && ((IntPair) obj).first == this.first && ((IntPair) obj).second == this.second);
    }

    @Override
    public final int hashCode() {
        int i = this.first * 31;
        int i2 = this.second;
        return i + (i2 != 0 ? HashUtils.hash(i2) : 0);
    }
}
