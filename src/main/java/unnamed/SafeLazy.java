/*
 * Lazy holder that runs its initializer on the first getValue call, caches the result and drops
 * the initializer. A value equal to DispatcherKey.UNINITIALIZED marks the state before the value
 * is computed.
 */
package unnamed;

import java.io.Serializable;
import java.util.Objects;

public final class SafeLazy implements kotlin.Lazy, Serializable {
    public kotlin.jvm.functions.Function0 initializer;
    /**
     * Must start as DispatcherKey.UNINITIALIZED for the initializer to run at all; any other
     * starting value is returned as is.
     */
    public Object value;

    @Override
    public final Object getValue() {
        if (this.value == DispatcherKey.UNINITIALIZED) {
            kotlin.jvm.functions.Function0 initializer = this.initializer;
            Objects.requireNonNull(initializer);
            this.value = initializer.invoke();
            this.initializer = null;
        }
        return this.value;
    }

    @Override
    public final String toString() {
        // Reports the value only when it is already computed, so toString never triggers the
        // initializer.
        if (this.value != DispatcherKey.UNINITIALIZED) {
            return String.valueOf(getValue());
        }
        return "Lazy value not initialized yet.";
    }

    @Override
    public final boolean isInitialized() {
        return this.value != DispatcherKey.UNINITIALIZED;
    }
}
