/*
 * Handle to a cancellable task: start it, ask whether it runs, cancel it with a reason, and attach
 * completion handlers or children.
 */
package unnamed;

import java.util.concurrent.CancellationException;

public interface TaskHandle extends Node {
    CancellationException getCancellationException();

    ChildLink invokeOnCompletion(ChildTask child);

    Disposable registerHandler(boolean z, boolean z2, ErrorHandlerFunction handler);

    boolean start();

    boolean isRunning();

    void cancel(CancellationException cancellationException);
}
