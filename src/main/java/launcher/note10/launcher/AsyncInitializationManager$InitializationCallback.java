package launcher.note10.launcher;

/** Told, on the main thread, of a start-up task that failed; the other tasks still run. */
public interface AsyncInitializationManager$InitializationCallback {
    default void onTaskFailed(String name, Exception e) {
    }
}
