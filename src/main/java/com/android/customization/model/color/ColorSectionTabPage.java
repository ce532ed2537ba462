package com.android.customization.model.color;

/** A tab page of the colour section (TabbedColorSectionController) whose pick is previewed like the section's own. */
public class ColorSectionTabPage {
    public final TabbedColorSectionController section;

    public ColorSectionTabPage(TabbedColorSectionController section) {
        this.section = section;
    }
}
