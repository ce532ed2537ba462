package unnamed;

/** The screen that hosts the customization sections (CustomizationPickerActivity). */
public interface CustomizationHost {
}
