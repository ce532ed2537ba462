package unnamed;

/** Told, with a result code, that a piece of work has completed. */
public interface CompletionHandler {
    void onResult(int code);
}
