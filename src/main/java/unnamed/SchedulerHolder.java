/*
 * Single static LazyValue built from a ValueFactory with code 3, shared by all callers.
 */
package unnamed;

public abstract class SchedulerHolder {

    public static final LazyValue SCHEDULER = new LazyValue(new ValueFactory(3));
}
