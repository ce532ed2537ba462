package unnamed;

/** A screen or dialog on the way to a system setting, closed when the broadcast that ends it arrives. */
public interface SettingsNavigator {
    void dismiss();
}
