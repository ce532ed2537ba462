package unnamed;

import android.graphics.drawable.Drawable;

/** An app shown in the kid zone: its icon, its label and the package that is started. */
public final class KidZoneAppInfo {
    public final Drawable icon;
    public final String label;
    public final String packageName;

    public KidZoneAppInfo(Drawable icon, String label, String packageName) {
        this.icon = icon;
        this.label = label;
        this.packageName = packageName;
    }
}
