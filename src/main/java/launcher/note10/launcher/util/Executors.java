/*
 * Wraps a Looper in an ExecutorService so tasks can be handed to a chosen thread; MAIN_EXECUTOR
 * targets the main looper and is built when the class loads.
 */
package launcher.note10.launcher.util;

import android.os.Handler;
import android.os.Looper;

import java.util.Collections;
import java.util.List;
import java.util.concurrent.AbstractExecutorService;
import java.util.concurrent.TimeUnit;

/** The launcher's executors: MAIN_EXECUTOR runs its tasks on the main thread. */
public final class Executors {
    public static final LooperExecutor MAIN_EXECUTOR = new LooperExecutor(Looper.getMainLooper());

    private Executors() {
    }

    /** Runs each task on its looper's thread, in order. */
    public static final class LooperExecutor extends AbstractExecutorService {
        private final Handler handler;

        public LooperExecutor(Looper looper) {
            this.handler = new Handler(looper);
        }

        public Looper getLooper() {
            return handler.getLooper();
        }

        @Override
        public void execute(Runnable runnable) {
            // A caller already on the looper's thread runs the task at once instead of queueing it
            // behind pending messages; any other caller posts it to the handler.
            if (Looper.myLooper() == handler.getLooper()) {
                runnable.run();
            } else {
                handler.post(runnable);
            }
        }

        /**
         * The lifecycle methods do nothing: the executor never shuts down, so awaitTermination
         * reports false and shutdownNow returns no tasks.
         */
        @Override
        public void shutdown() {
        }

        @Override
        public List<Runnable> shutdownNow() {
            return Collections.emptyList();
        }

        @Override
        public boolean isShutdown() {
            return false;
        }

        @Override
        public boolean isTerminated() {
            return false;
        }

        @Override
        public boolean awaitTermination(long timeout, TimeUnit unit) {
            return false;
        }
    }
}
