/*
 * Holds an int field set up for lock-free atomic updates through a static field updater shared by
 * all instances.
 */
package unnamed;

import java.util.concurrent.atomic.AtomicIntegerFieldUpdater;

public class SizeTracker {
    /**
     * The updater finds the field by its string name, so renaming it or dropping volatile or int
     * makes class initialization fail.
     */
    public static final AtomicIntegerFieldUpdater SIZE_UPDATER =
            AtomicIntegerFieldUpdater.newUpdater(SizeTracker.class, "_size$volatile");
    private volatile int _size$volatile;

    public final void checkDelta(int i) {
        if (i > 0) {
            throw null;
        }
    }

    public final void updateSize(int i, int i2) {
        throw null;
    }
}
