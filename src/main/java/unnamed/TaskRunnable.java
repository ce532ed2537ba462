/*
 * Timed wrapper that runs the held Runnable when run() is called, carrying a time in milliseconds
 * and a blocking flag through TimedRunnable.
 */
package unnamed;

public final class TaskRunnable extends TimedRunnable {
    public final Runnable task;

    public TaskRunnable(long timeMillis, Runnable task, boolean blocking) {
        super(timeMillis, blocking);
        this.task = task;
    }

    @Override
    public void run() {
        task.run();
    }

    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder();
        sb.append("Task[");
        StringBuilder append = sb.append(task.getClass().getSimpleName()).append('@').append(ToastMaker.hexAddress(task))
                .append(", ").append(timeMillis).append(", ");
        // The label comes from the inherited enabled flag, giving text shaped like Task[Name@hex,
        // time, Blocking].
        return StringBuilderUtils.appendAndBuild(append, enabled ? "Blocking" : "Non-blocking", ']');
    }
}
