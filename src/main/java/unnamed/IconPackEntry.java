/*
 * Holds one icon pack's display icon, label and package name; only the icon can be replaced after
 * construction.
 */
package unnamed;

import android.graphics.drawable.Drawable;

public final class IconPackEntry {
    public Drawable icon;
    public final String label;
    public final String packageName;

    public IconPackEntry(Drawable icon, String label, String packageName) {
        this.icon = icon;
        this.label = label;
        this.packageName = packageName;
    }
}
