package unnamed;

/** Told when a piece of work is complete; a listener that does not care keeps the default. */
public interface CompletionListener {
    default void onComplete() {
    }
}
