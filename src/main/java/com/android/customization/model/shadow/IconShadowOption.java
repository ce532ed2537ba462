package com.android.customization.model.shadow;

/**
 * The 3D shadow of icons, edited on the icon shape screen and kept as JSON (Gson) under
 * "theme_icon_shadow". logoInShadow is the inner shadow drawn over the icon's logo.
 */
public class IconShadowOption {
    public Shadow logoInShadow = new Shadow();

    public static class Shadow {
        public boolean enable;
    }
}
