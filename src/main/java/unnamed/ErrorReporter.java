package unnamed;

/** Marks a handler that reports the errors of the work it follows. */
public interface ErrorReporter {
}
