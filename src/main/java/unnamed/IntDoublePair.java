/*
 * Immutable pair of an int index and a double value.
 */
package unnamed;

public final class IntDoublePair {
   public final int index;
   public final double value;

   public IntDoublePair(int index, double value) {
      this.index = index;
      this.value = value;
   }
}
