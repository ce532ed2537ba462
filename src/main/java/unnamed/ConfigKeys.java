/*
 * Holds one shared TaskHolder built from six fixed key strings.
 */
package unnamed;

public abstract class ConfigKeys {
    public static final TaskHolder KEYS = TaskHolder.of("nm", "c", "o", "fillEnabled", "r", "hd");
}
