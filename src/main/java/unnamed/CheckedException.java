package unnamed;

/** A failure that its callers must declare or handle. */
public class CheckedException extends Exception {
    public CheckedException(String message) {
        super(message);
    }
}
