package unnamed;

/**
 * Receives one result value of any type: a listener of ResultCache, told of its value or of
 * its failure.
 */
public interface ResultListener {
    void onResult(Object obj);
}
