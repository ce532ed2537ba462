package unnamed;

/** The outcome of a load: its value, or the exception that stopped it. */
public class Result {
    public final Object value;
    public final Throwable exception;

    public Result(Object value) {
        this.value = value;
        this.exception = null;
    }

    public Result(Throwable exception) {
        this.value = null;
        this.exception = exception;
    }
}
