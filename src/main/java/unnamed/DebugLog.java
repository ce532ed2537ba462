package unnamed;

import android.util.Log;

/** Debug and warning lines of the animation loader. */
public final class DebugLog {
    private DebugLog() {
    }

    public static void trace() {
        Log.d("DebugLog", "trace");
    }

    public static void warning(String message) {
        Log.w("DebugLog", message);
    }
}
