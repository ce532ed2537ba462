package unnamed;

/**
 * A section's options fetched off the main thread (RefreshRunnable 9): provider gets request, and
 * its answer comes back through ControllerAdapter 5.
 */
public final class OptionFetchTask {
    /** Where a section's options come from. */
    public interface Provider {
        void fetch(Object request, ControllerAdapter callback);
    }

    public final Provider provider;
    public final Object request;

    public OptionFetchTask(Provider provider, Object request) {
        this.provider = provider;
        this.request = request;
    }
}
