/*
 * Abstract ListNode subclass whose only member is a static DEFAULT_MODE constant set to 0.
 */
package unnamed;

public abstract class DefaultConfig extends ListNode {
    public static final int DEFAULT_MODE;

    static {
        DEFAULT_MODE = 0;
    }
}
