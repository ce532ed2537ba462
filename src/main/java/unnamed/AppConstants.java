package unnamed;

import java.util.ArrayList;
import java.util.concurrent.Executor;
import java.util.logging.Logger;

/**
 * Runs scheduled tasks on its backend's executor: awaitTaskToRun hands out the next task that is
 * due, runTask runs it and queues a repeating task again after the delay that it returns.
 */
public class AppConstants {
    public static final Logger logger = Logger.getLogger(AppConstants.class.getName());

    public final Backend backend;
    public final ArrayList<ScheduledTask> tasks = new ArrayList<>();

    public AppConstants(Executor executor) {
        this.backend = new Backend(executor);
    }

    /** The first queued task whose time has come, taken off the queue; null when none is due. */
    public synchronized ScheduledTask awaitTaskToRun() {
        long now = System.nanoTime();
        for (int i = 0; i < tasks.size(); i++) {
            ScheduledTask task = tasks.get(i);
            if (task.nextRunTime <= now) {
                return tasks.remove(i);
            }
        }
        return null;
    }

    public static void runTask(AppConstants runner, ScheduledTask task) {
        long delayNanos = task.execute();
        if (task.repeating && delayNanos >= 0) {
            task.nextRunTime = System.nanoTime() + delayNanos;
            synchronized (runner) {
                runner.tasks.add(task);
            }
        }
    }

    /** Where the tasks run. */
    public static final class Backend {
        public final Executor executor;

        public Backend(Executor executor) {
            this.executor = executor;
        }
    }
}
