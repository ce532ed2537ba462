/*
 * Holds two parallel arrays of the same length, values and their ContextSlot channels, with every
 * entry starting null.
 */
package unnamed;

public final class SlotArrays {
    public final Object[] values;
    public final ContextSlot[] channels;

    public SlotArrays(int size, oh context) {
        values = new Object[size];
        channels = new ContextSlot[size];
    }
}
