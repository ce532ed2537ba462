package unnamed;

/**
 * Receives one result value of any type.
 */
public interface ResultCallback2 {
    void onResult(Object obj);
}
