package unnamed;

/** How much the loaders log (0: nothing). */
public final class Logging {
    public static int level;

    private Logging() {
    }
}
