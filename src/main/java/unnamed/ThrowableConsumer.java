package unnamed;

/** Marks an object that can be handed on as a sink for throwables. */
public interface ThrowableConsumer {
}
