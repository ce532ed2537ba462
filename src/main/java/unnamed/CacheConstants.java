/*
 * Holds the constant DEFAULT_MODE, which is set to zero when the class loads.
 */
package unnamed;

import java.util.HashMap;

public abstract class CacheConstants {
    public static final int DEFAULT_MODE;

    static {
        DEFAULT_MODE = 0;
        new HashMap<>();
        new HashMap<>();
        new HashMap<>();
    }
}
