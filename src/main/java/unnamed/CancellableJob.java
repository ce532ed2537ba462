/*
 * Context element that can be cancelled, looked up under the shared JobKey.
 */
package unnamed;

import java.util.concurrent.CancellationException;

public interface CancellableJob extends ContextElement {

    JobKey Key = JobKey.INSTANCE;

    void cancelWithException(CancellationException cancellationException);
}
