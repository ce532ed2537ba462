/*
 * Builds pool threads that drop themselves to background priority before running their task, each
 * named with a running count.
 */
package unnamed;

import java.util.concurrent.ThreadFactory;
import java.util.concurrent.atomic.AtomicInteger;

/** Makes the worker threads of TaskExecutor's pool: background priority, numbered names. */
public final class PoolThreadFactory implements ThreadFactory {
    private final AtomicInteger mCount = new AtomicInteger(1);

    @Override
    public Thread newThread(Runnable runnable) {
        Thread thread = new Thread(() -> {
            // Set here, inside the new thread, because this call changes only the priority of the
            // calling thread.
            android.os.Process.setThreadPriority(android.os.Process.THREAD_PRIORITY_BACKGROUND);
            runnable.run();
        }, "TaskExecutor #" + mCount.getAndIncrement());
        return thread;
    }
}
