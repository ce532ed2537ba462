/*
 * Records a failure: the Throwable cause plus a handled flag kept as a volatile int so that
 * handledUpdater can change it atomically.
 */
package unnamed;

import java.util.concurrent.atomic.AtomicIntegerFieldUpdater;

public class CompletedExceptionally {
    public static final AtomicIntegerFieldUpdater handledUpdater = AtomicIntegerFieldUpdater.newUpdater(CompletedExceptionally.class, "_handled$volatile");
    public final Throwable cause;
    private volatile int _handled$volatile;
    public CompletedExceptionally(boolean handled, Throwable cause) {
        this.cause = cause;
        // The flag is stored as 1 for true and 0 for false.
        this._handled$volatile = handled ? 1 : 0;
    }

    @Override
    public final String toString() {
        return getClass().getSimpleName() + '[' + this.cause + ']';
    }
}
