package unnamed;

import java.util.logging.Level;

/** Writes the event bus's log messages, at a java.util.logging level. */
public interface EventLogger {
    void log(Level level, String message);

    void log(Level level, String message, Throwable throwable);
}
