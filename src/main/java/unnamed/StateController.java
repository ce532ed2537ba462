package unnamed;

/** Something whose state can be set. */
public interface StateController {
    void setState(ControllerState state);
}
