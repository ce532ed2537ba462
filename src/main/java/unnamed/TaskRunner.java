package unnamed;

/** Marks an object that runs the tasks handed to it in turn. */
public interface TaskRunner {
}
