package unnamed;

import android.content.ComponentName;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.UserHandle;

import com.midelor.compat.ComponentKey;

import java.util.ArrayList;

/**
 * One app as the app picker and the kid zone show it. allEntries is the launcher's app list that
 * Launcher$47 fills from the loaded apps and that SelectAppsActivity and KidZoneActivity read.
 */
public final class AppEntry {
    public static final ArrayList allEntries = new ArrayList();

    public final String label;
    /** The icon shown; the icon shape preview replaces it with the shaped one. */
    public Bitmap icon;
    /** The app's own icon, as it was loaded. */
    public final Bitmap defaultIcon;
    public final String packageName;
    public final UserHandle user;
    public final Intent intent;
    public final ComponentName componentName;
    /** The flattened component: one app, one id. */
    public final String id;
    /** What the picker's "extra_selected" list holds for this app. */
    public final ComponentKey selectionKey;
    /** Ticked in the app picker. */
    public boolean checked;

    public AppEntry(String label, Bitmap icon, String packageName, UserHandle user, Intent intent,
            ComponentName componentName) {
        this.label = label;
        this.icon = icon;
        this.defaultIcon = icon;
        this.packageName = packageName;
        this.user = user;
        this.intent = intent;
        this.componentName = componentName;
        this.id = componentName.flattenToString();
        this.selectionKey = new ComponentKey(componentName, user);
    }

    public ComponentName getComponent() {
        return componentName;
    }
}
