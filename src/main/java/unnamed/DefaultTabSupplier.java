package unnamed;

import com.android.customization.model.color.TabbedColorSectionController;

import java.util.function.Supplier;

/** The colour tab to open: the presets' (1) when a preset is in effect, else the wallpaper's (0). */
public final class DefaultTabSupplier implements Supplier<Integer> {
    public final TabbedColorSectionController section;

    public DefaultTabSupplier(TabbedColorSectionController section) {
        this.section = section;
    }

    @Override
    public Integer get() {
        for (Object option : section.o) {
            if (option instanceof PresetColorOption || option instanceof com.android.customization.model.color.ColorCustomOption) {
                return 1;
            }
        }
        return 0;
    }
}
