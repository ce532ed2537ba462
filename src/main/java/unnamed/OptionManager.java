package unnamed;

/**
 * Applies the options of a customization section (IconPackManager, ColorPresetParams); the
 * callback hears onSuccess once the choice is written, else onError.
 */
public interface OptionManager {
    void applyOption(SectionOption option, ResultCallback callback);
}
