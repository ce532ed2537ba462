/*
 * Base for named jobs: subclasses implement execute, nextRunTime starts at -1, owner links the
 * task to a TaskInfo, and toString returns the name.
 */
package unnamed;

public abstract class ScheduledTask {
    // The task's name.
    public final String name;
    public long nextRunTime;
    public final boolean repeating;

    public TaskInfo owner;

    public ScheduledTask(String name, boolean repeating) {
        // Throws a NullPointerException for a null name.
        name.getClass();
        this.name = name;
        this.repeating = repeating;
        nextRunTime = -1;
    }

    public abstract long execute();

    @Override
    public final String toString() {
        return this.name;
    }
}
