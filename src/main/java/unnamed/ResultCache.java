package unnamed;

import java.util.ArrayList;
import java.util.LinkedHashSet;

/**
 * Keeps the result of a load for the listeners that want it: listeners hear of a value,
 * failureListeners of an exception.
 */
public class ResultCache {
    public volatile Result result;
    public final LinkedHashSet listeners = new LinkedHashSet();
    public final LinkedHashSet failureListeners = new LinkedHashSet();

    public static void notifyFailure(ResultCache cache, Throwable exception) {
        ArrayList copy;
        synchronized (cache) {
            copy = new ArrayList(cache.failureListeners);
        }
        for (Object listener : copy) {
            ((ResultListener) listener).onResult(exception);
        }
    }
}
