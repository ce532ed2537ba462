package unnamed;

/** Marks an object that can be handed on as a deferred action. */
public interface Action {
}
