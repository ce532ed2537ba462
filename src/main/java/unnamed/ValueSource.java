/*
 * Provider that also exposes a single value through getValue.
 */
package unnamed;

public interface ValueSource extends Provider {
    Object getValue();
}
