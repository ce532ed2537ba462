package com.android.customization.model.color;

import org.json.JSONObject;

import unnamed.ColorOptionHolder;

/**
 * A colour choice of the colour section. Applying it writes its overlay packages
 * (getJsonPackages) with its source, index and style into the launcher's colour config
 * (GridCustomizationsProvider "color_cfg").
 */
public interface ColorOption extends ColorOptionHolder {
    default JSONObject getJsonPackages(boolean insideTheme) {
        return new JSONObject();
    }

    /** "preset", "custom" or "home_wallpaper". */
    default String getSource() {
        return "custom";
    }

    default int getIndex() {
        return 0;
    }

    default Object getStyle() {
        return "TONAL_SPOT";
    }
}
