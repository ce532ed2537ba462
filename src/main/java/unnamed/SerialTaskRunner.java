/*
 * Task runner that shares one single-thread executor across all instances, so tasks submitted to
 * it run one at a time in submission order.
 */
package unnamed;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public final class SerialTaskRunner implements TaskRunner {
    public static final ExecutorService executor = Executors.newSingleThreadExecutor();
    public static SerialTaskRunner instance;
    public final AppHelper source;

    public SerialTaskRunner(AppHelper appHelper) {
        this.source = appHelper;
    }
}
