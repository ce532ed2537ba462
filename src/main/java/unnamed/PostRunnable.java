package unnamed;

/** Reports a finished write to callback: onSuccess when it worked, else onError. */
public final class PostRunnable implements Runnable {
    public final boolean result;
    public final ResultCallback callback;

    public PostRunnable(boolean result, ResultCallback callback) {
        this.result = result;
        this.callback = callback;
    }

    @Override
    public void run() {
        if (callback == null) {
            return;
        }
        if (result) {
            callback.onSuccess();
        } else {
            callback.onError(null);
        }
    }
}
