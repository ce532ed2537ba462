package unnamed;

/** The timeout that never runs out: setting a deadline or timeout on it changes nothing. */
public class NoTimeoutHolder extends Timeout {
    @Override
    public Timeout deadlineNanoTime(long deadlineNanoTime) {
        return this;
    }

    @Override
    public Timeout timeout(long duration) {
        return this;
    }

    @Override
    public void throwIfReached() {
    }
}
