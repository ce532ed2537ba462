/*
 * Scheduled thread pool that passes only a core pool size and a rejection handler to its
 * superclass, with DEFAULT_FLAG fixed at zero.
 */
package unnamed;

import java.util.concurrent.RejectedExecutionHandler;
import java.util.concurrent.ScheduledThreadPoolExecutor;

public final class BoundedScheduledExecutor extends ScheduledThreadPoolExecutor {
    public static final int DEFAULT_FLAG;

    static {
        DEFAULT_FLAG = 0;
    }

    public BoundedScheduledExecutor(int corePoolSize, RejectedExecutionHandler handler) {
        super(corePoolSize, handler);
    }
}
