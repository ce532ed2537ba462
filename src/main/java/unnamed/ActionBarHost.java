package unnamed;

/** A screen whose fragments share its bottom action bar (CustomizationPickerActivity). */
public interface ActionBarHost {
}
