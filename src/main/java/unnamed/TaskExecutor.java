/*
 * Shared pool with 5 core threads and up to 50 threads, a 5-second idle timeout and a 300-slot
 * queue; threads beyond the core 5 start only once that queue is full.
 */
package unnamed;

import java.util.concurrent.ArrayBlockingQueue;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

public abstract class TaskExecutor {
    public static final ThreadPoolExecutor executor = new ThreadPoolExecutor(5, 50, 5L, TimeUnit.SECONDS, new ArrayBlockingQueue<Runnable>(300), new PoolThreadFactory(), new DiscardOldestExecutorPolicy());

    public static void execute(Runnable runnable) {
        executor.execute(runnable);
    }
}
