/*
 * Holds one process-wide executor, built once in the static block, that every background HTTP task
 * shares.
 */
package launcher.note10.launcher.asynchttp;

import java.util.concurrent.ArrayBlockingQueue;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.ThreadFactory;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicInteger;

public abstract class ThreadPoolUtils {

    //核心线程池大小
    private static final int CORE_POOL_SIZE = 5;
    //最大线程池大小
    private static final int MAX_POOL_SIZE = 50;
    //任务队列
    private static final BlockingQueue<Runnable> WORK_QUEUE = new ArrayBlockingQueue<Runnable>(
            30);
    //线程池维护线程所允许的空闲时间
    private static final long KEEP_ALIVE = 10L;

    private static final ThreadPoolExecutor threadPool;

    static {
        // A task first gets one of 5 core threads, then waits in the 30-slot queue, and only when
        // that is full are extra threads started, up to 50; idle threads above 5 exit after 10
        // seconds.
        threadPool = new ThreadPoolExecutor(
                CORE_POOL_SIZE,
                MAX_POOL_SIZE,
                KEEP_ALIVE,
                TimeUnit.SECONDS,
                WORK_QUEUE,
                new ThreadFactory() {
                    //线程编号
                    private final AtomicInteger integer = new AtomicInteger();

                    @Override
                    public Thread newThread(Runnable runnable) {
                        // Names run myThreadPool thread:0, :1 and so on, counting every thread the
                        // pool creates.
                        return new Thread(runnable, "myThreadPool thread:" + integer.getAndIncrement());
                    }
                },
                new ThreadPoolPolicy()                //线程池对拒绝任务的处理策略
        );
    }

    /**
     * 拒绝策略，如果没有空闲线程执行任务，就抛弃队列头部的任务，来为本任务腾出空间。
     */
    static final class ThreadPoolPolicy extends ThreadPoolExecutor.DiscardOldestPolicy {
    }

    /**
     * 外部使用 执行线程的方法
     */
    public static void execute(Runnable r) {
        // With 50 threads busy and 30 tasks queued, the policy drops the oldest queued task and
        // retries this one instead of throwing.
        threadPool.execute(r);
    }
}
