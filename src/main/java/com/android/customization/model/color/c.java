package com.android.customization.model.color;

/** A tab page of the colour section (d) whose pick is previewed like the section's own. */
public class c {
    public final TabbedColorSectionController d;

    public c(TabbedColorSectionController section) {
        this.d = section;
    }
}
