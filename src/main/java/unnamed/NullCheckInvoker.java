/*
 * Stateless singleton callback that returns null for a null argument and otherwise calls
 * ThrowUtils2.raise.
 */
package unnamed;

public final class NullCheckInvoker implements Callback {
    public static final NullCheckInvoker INSTANCE = new NullCheckInvoker();

    @Override
    public final Object invoke(Object obj) {
        if (obj == null) {
            return null;
        }
        ThrowUtils2.raise();
        return null;
    }
}
