package unnamed;

/** Called back with the result (a path, url or message) of the work it waited for. */
public interface ImageResultListener {
    void back(String result);
}
