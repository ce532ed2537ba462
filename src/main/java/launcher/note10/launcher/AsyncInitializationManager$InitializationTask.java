package launcher.note10.launcher;

/** One start-up task of the launcher, run by AsyncInitializationManager. */
public interface AsyncInitializationManager$InitializationTask {
    void execute();

    /** True when the task touches views or anything else that lives on the main thread. */
    boolean requiresMainThread();
}
