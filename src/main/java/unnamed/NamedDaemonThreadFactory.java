/*
 * Every thread this factory creates gets the same name and daemon flag, both fixed when the
 * factory is constructed.
 */
package unnamed;

import java.util.concurrent.ThreadFactory;

public final class NamedDaemonThreadFactory implements ThreadFactory {
    public final String threadName;
    public final boolean daemon;

    public NamedDaemonThreadFactory(String threadName, boolean daemon) {
        this.threadName = threadName;
        this.daemon = daemon;
    }

    @Override
    public final Thread newThread(Runnable r) {
        Thread result = new Thread(r, this.threadName);
        // With daemon set to true, these threads do not keep the JVM running once all other
        // threads have finished.
        result.setDaemon(this.daemon);
        return result;
    }
}
