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

    public final String title;
    public final Bitmap iconBitmap;
    public final String packageName;
    public final UserHandle user;
    public final Intent intent;
    public final ComponentName componentName;
    /** What the picker's "extra_selected" list holds for this app. */
    public final ComponentKey selectionKey;
    /** Ticked in the app picker. */
    public boolean checked;

    public AppEntry(String title, Bitmap iconBitmap, String packageName, UserHandle user, Intent intent,
            ComponentName componentName) {
        this.title = title;
        this.iconBitmap = iconBitmap;
        this.packageName = packageName;
        this.user = user;
        this.intent = intent;
        this.componentName = componentName;
        this.selectionKey = new ComponentKey(componentName, user);
    }
}
