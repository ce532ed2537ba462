package unnamed;

/** The states a controller can be put back into. */
public enum ControllerState {
    DEFAULT
}
