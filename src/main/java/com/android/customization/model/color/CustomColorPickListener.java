package com.android.customization.model.color;

import unnamed.ColorOptionHolder;
import unnamed.ColorPickerViews;
import unnamed.ColorSet;

/**
 * The colour picked for a "color_custom" scheme: the scheme's first foreground colour takes it,
 * the scheme becomes the section's pick and is shown.
 */
public class CustomColorPickListener implements ColorPickerViews.Listener {
    public final ColorOptionsController controller;
    public final ColorCustomOption.ColorCustomInfo info;
    public final ColorOptionHolder option;
    public final ColorSet colorSet;

    public CustomColorPickListener(ColorOptionsController controller, ColorCustomOption.ColorCustomInfo info,
            ColorOptionHolder option, ColorSet colorSet) {
        this.controller = controller;
        this.info = info;
        this.option = option;
        this.colorSet = colorSet;
    }

    @Override
    public void onColorPicked(int color) {
        info.setColorHex(String.format("#%08X", color));
        controller.selectedOptions.clear();
        controller.selectedOptions.add(option);
        ColorSet previous = controller.currentColorSet;
        controller.currentColorSet = colorSet;
        controller.onSelectionChanged(colorSet, previous);
    }
}
