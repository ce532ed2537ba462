package unnamed;

/** A function of one value: maps, filters or handles what it is given. */
public interface Callback {
    Object invoke(Object value);
}
