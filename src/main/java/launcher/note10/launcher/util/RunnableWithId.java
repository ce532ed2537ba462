package launcher.note10.launcher.util;

/** A task that carries an id, so a queue can tell tasks of the same kind apart. */
public abstract class RunnableWithId implements Runnable {
    public final int id;

    public RunnableWithId(int id) {
        this.id = id;
    }
}
