package unnamed;

/** One HTTP request under way; cancel stops it. */
public interface HttpCall {
    void cancel();
}
