package unnamed;

/** Fails loudly on a state the code does not expect. */
public final class Checks {
    private Checks() {
    }

    public static void fail(String message) {
        throw new IllegalStateException(message);
    }
}
