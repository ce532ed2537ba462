package unnamed;

import java.util.ArrayList;
import java.util.List;

/**
 * Hears the outcome of a list load handed back on the main thread: the list (onResult, MultiTask
 * 10; onListLoaded, DispatchTask 4) or the failure (onError, MultiTask 11). Each listener takes
 * the calls its load makes.
 */
public interface ListCallback {
    default void onResult(ArrayList list) {
    }

    default void onError(Exception e) {
    }

    default void onListLoaded(List list) {
    }
}
