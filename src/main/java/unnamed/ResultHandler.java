package unnamed;

/** Receives the result code of a finished step. */
public interface ResultHandler {
    void onResult(int code);
}
