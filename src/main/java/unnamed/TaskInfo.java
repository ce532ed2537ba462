package unnamed;

/** The named queue that a scheduled task belongs to. */
public class TaskInfo {
    public final String name;

    public TaskInfo(String name) {
        this.name = name;
    }
}
