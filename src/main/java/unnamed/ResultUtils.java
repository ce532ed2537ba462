package unnamed;

import kotlin.Result;

/** Reads a boxed kotlin Result: a Result.Failure holds the exception, any other value is a success. */
public final class ResultUtils {
    private ResultUtils() {
    }

    public static Throwable exceptionOrNull(Object result) {
        return result instanceof Result.Failure ? ((Result.Failure) result).exception : null;
    }
}
