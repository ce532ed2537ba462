package unnamed;

/**
 * The outcome of an operation: onSuccess when it is done, onError with the failure (null when
 * there is none to give).
 */
public interface ResultCallback {
    void onSuccess();

    void onError(Throwable error);
}
