/*
 * Builds a ClassMethodLookup for a class; construction may throw NoSuchMethodException.
 */
package unnamed;

public final class ReflectiveMethodHolder extends ClassMethodLookup {
    public ReflectiveMethodHolder(Class clazz) throws NoSuchMethodException {
        super(clazz);
    }
}
