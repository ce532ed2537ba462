package unnamed;

/** Told that an updater has stopped. */
public interface StopListener {
    void onStop();
}
