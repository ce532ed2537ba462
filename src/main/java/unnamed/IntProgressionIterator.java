/*
 * Yields ints from a start value to end inclusive, stepping by step; pending marks whether next
 * still holds a value to return.
 */
package unnamed;

public final class IntProgressionIterator extends IntIterator {
    public final int step;
    public int next;
    public boolean pending;
    public final int end;

    public IntProgressionIterator(int n, int n2, final int n3) {
        this.step = n3;
        this.end = n2;
        boolean pending = true;
        // The run is empty when step is positive and start exceeds end, or when step is zero or
        // negative and start is below end.
        if (n3 > 0) {
            if (n > n2) {
                pending = false;
            }
        }
        else if (n < n2) {
            pending = false;
        }
        this.pending = pending;
        if (!pending) {
            n = n2;
        }
        this.next = n;
    }

    @Override
    public final boolean hasNext() {
        return this.pending;
    }

    @Override
    public final int nextInt() {
        final int next = this.next;
        final int end = this.end;
        // Iteration stops only when next equals end exactly, so end must be start plus a whole
        // number of steps: start 1, end 7, step 3 yields 1, 4, 7.
        if (next == end) {
            if (this.pending) {
                this.pending = false;
            }
            else {
                ThrowUtils2.throwNoSuchElement();
                return 0;
            }
        }
        else {
            this.next = this.step + next;
        }
        return next;
    }
}
