package unnamed;

/** Fails loudly on a state the code does not expect. */
public final class Checks {
    private Checks() {
    }

    public static void fail(String message) {
        throw new IllegalStateException(message);
    }

    /** Sets how the window lays out around a display cutout (1: into the short edges). */
    public static void setCutoutMode(android.view.WindowManager.LayoutParams attributes, int mode) {
        attributes.layoutInDisplayCutoutMode = mode;
    }

    /** Rethrows a checked exception that cannot happen here (a platform algorithm missing). */
    public static void rethrow(Exception e) {
        throw new RuntimeException(e);
    }
}
