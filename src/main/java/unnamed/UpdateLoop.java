package unnamed;

import java.util.ArrayList;

/**
 * The loop that runs the due update tasks of the surfaces (MainTaskRunnable kind 21): tasks holds
 * them weakly, lock guards the list, waiter paces the loop.
 */
public class UpdateLoop {
    public final SyncWaiter waiter = new SyncWaiter();
    public final ArrayList tasks = new ArrayList();
    public final TypedHolder lock = new TypedHolder(19);
    public boolean running;
    public long startTime;
}
