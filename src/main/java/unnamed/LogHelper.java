package unnamed;

import android.util.Log;

/** Logs the errors that a handler meets and goes on. */
public final class LogHelper {
    private LogHelper() {
    }

    public static void logError(String message) {
        Log.e("LogHelper", message);
    }
}
