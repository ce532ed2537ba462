package unnamed;

/** Hears, in handle, the decoration names applied in the provider. */
public interface DecoratorCallback extends BatchHandler {
}
