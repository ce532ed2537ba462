package unnamed;

import android.util.Log;

/** Raises or logs the errors that the code reports by message. */
public final class Errors {
    private Errors() {
    }

    /** A bad argument or input: throws IllegalArgumentException. */
    public static void fail(String message) {
        throw new IllegalArgumentException(message);
    }

    /** A required part is missing: throws IllegalStateException. */
    public static void report(String message) {
        throw new IllegalStateException(message);
    }

    public static void illegalState(String message) {
        throw new IllegalStateException(message);
    }

    public static void indexOutOfBounds(String message) {
        throw new IndexOutOfBoundsException(message);
    }

    /** Logs the error; the caller goes on with its own fallback. */
    public static void log(String message) {
        Log.e("Errors", message);
    }

    public static void warning(String message) {
        Log.w("Errors", message);
    }
}
