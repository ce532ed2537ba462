package unnamed;

/**
 * Callback for asynchronous requests.
 */
public interface AsyncRequestCallback {

    /**
     * Called upon a request success.
     * @param response The request response.
     * @param requestCode The request code.
     */
    void asyncRequestSuccess(String response, int requestCode);

    /**
     * Called upon a request failure.
     * @param exception The thrown exception.
     */
    void asyncRequestError(Exception exception);
}
