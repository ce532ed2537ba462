package com.android.customization.model.shape;

/**
 * One icon shape of the stroke and shape section: its title ("Default" for the launcher's own
 * shape) and the name of the mask drawable (icon_shape_NAME) that cuts the icons.
 */
public class IconShapeOption {
    public final String title;
    public final String shapeName;

    public IconShapeOption(String title, String shapeName) {
        this.title = title;
        this.shapeName = shapeName;
    }
}
