package unnamed;

/**
 * Lets one thread wait until another signals: waitForSignal blocks until signal is called. lock
 * (a TypedHolder spin lock) guards the flags.
 */
public class SyncWaiter {
    public final TypedHolder lock = new TypedHolder(19);
    public boolean signaled;
    public boolean waiting;

    public synchronized void waitForSignal() {
        waiting = true;
        while (!signaled) {
            try {
                wait();
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
                return;
            }
        }
    }

    public synchronized void signal() {
        signaled = true;
        notifyAll();
    }
}
