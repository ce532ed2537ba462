/*
 * Job handler that runs the wrapped error handler at most once, passing it the cancellation cause.
 * A later or concurrent cancellation does nothing.
 */
package unnamed;

import java.util.concurrent.atomic.AtomicIntegerFieldUpdater;

public final class OnceCompletionHandler extends AbstractJobHandle {
    private volatile int _invoked$volatile;
    public final ErrorHandlerFunction handler;
    public static final AtomicIntegerFieldUpdater invokedUpdater = AtomicIntegerFieldUpdater.newUpdater(OnceCompletionHandler.class, "_invoked$volatile");

    public OnceCompletionHandler(ErrorHandlerFunction errorHandlerFunction) {
        this.handler = errorHandlerFunction;
    }

    @Override
    public final boolean onCancelling() {
        return true;
    }

    @Override
    public final void onCancelled(Throwable th) {
        // The updater flips the flag from 0 to 1 atomically, so only the first caller on any
        // thread invokes the handler.
        if (invokedUpdater.compareAndSet(this, 0, 1)) {
            this.handler.invoke(th);
        }
    }
}
