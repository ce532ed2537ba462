package unnamed;

/** Receives a failure. */
public interface ErrorListener {
    void onError(Throwable error);
}
