package unnamed;

import android.util.Log;

/**
 * The logging settings: the lowest level that is written (Log.DEBUG unless changed) and the tag
 * that the next log line of a thread goes under.
 */
public final class LogConfig {
    public static final LogConfig INSTANCE = new LogConfig();
    public static int level = Log.DEBUG;

    private final ThreadLocal<String> nextTag = new ThreadLocal<>();

    private LogConfig() {
    }

    public void addTag(String tag) {
        nextTag.set(tag);
    }

    /** Sets tag for the next line and writes a debug line under it. */
    public void debugLog(String tag) {
        addTag(tag);
        write(Log.DEBUG, "event");
    }

    public void log(String tag) {
        addTag(tag);
        write(Log.INFO, "event");
    }

    /** Writes message under the tag set last on this thread (then cleared), at or above level. */
    public void write(int priority, String message) {
        String tag = nextTag.get();
        nextTag.remove();
        if (priority >= level) {
            Log.println(priority, tag == null ? "Launcher" : tag, message);
        }
    }

    /**
     * The planted loggers, which each forward call of ControllerAdapter hands its arguments to
     * (none are planted), and the logger that sets their tag.
     */
    public static ControllerAdapter[] loggers = new ControllerAdapter[0];
    public static final ControllerAdapter adapter = new ControllerAdapter(16);
}
