package launcher.note10.launcher.util;

import android.util.Log;

/** The lowest level of the launcher's own log lines that is written. */
public final class Slog {
    public static int logLevel = Log.DEBUG;

    private Slog() {
    }
}
