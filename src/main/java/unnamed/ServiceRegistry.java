/*
 * Builds a static list once at class load, holding one PreHandlerExceptionHandler; a failure while
 * creating it becomes a ServiceConfigurationError.
 */
package unnamed;

import java.util.Arrays;
import java.util.Iterator;
import java.util.List;
import java.util.ServiceConfigurationError;

public abstract class ServiceRegistry {
    public static final List services;

    static {
        Iterator iterator;
        try {
            iterator = Arrays.asList(new PreHandlerExceptionHandler()).iterator();
        } catch (Throwable throwable) {
            // The failure's message and cause are both kept.
            throw new ServiceConfigurationError(throwable.getMessage(), throwable);
        }
        services = Iterables.toList(Iterables.asSequence(iterator));
    }
}
