package unnamed;

import android.util.Log;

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

    /** An exception that the caller goes on after: it is logged. */
    public static void handleException(Throwable e) {
        Log.e("Checks", "handled", e);
    }

    /** Rethrows a checked exception that cannot happen here (a platform algorithm missing). */
    public static void rethrow(Exception e) {
        throw new RuntimeException(e);
    }
}
