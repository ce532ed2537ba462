package unnamed;

public abstract class ResultCallback {
    /**
     * The result and the error arrive together in a single call.
     */
    public abstract void onResult(Object result, ResultError error);
}
