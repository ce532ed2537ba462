package unnamed;

/** A per-thread scratch object of ThreadLocalPool kind 1. */
public class TempHolder {
}
