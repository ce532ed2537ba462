package launcher.note10.launcher;

import android.content.pm.LauncherApps;
import android.content.pm.ShortcutInfo;
import android.graphics.Rect;
import android.os.Bundle;
import android.os.UserHandle;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.annotation.Resetter;
import org.robolectric.shadows.ShadowLauncherApps;
import org.robolectric.util.ReflectionHelpers;

/**
 * LauncherApps' app shortcuts as a device's shortcut service keeps them for the default home app:
 * Robolectric's own refuses manifest-only and pinned-only queries (an icon's popup makes one) and
 * starting a shortcut.
 */
@Implements(LauncherApps.class)
public class ShortcutHost extends ShadowLauncherApps {
    public static final List<ShortcutInfo> published = new ArrayList<>();
    public static final HashSet<String> pinned = new HashSet<>();
    /** "package/id" of the shortcut started last. */
    public static String started;

    @Resetter
    public static void reset() {
        ShadowLauncherApps.reset();
        published.clear();
        pinned.clear();
        started = null;
    }

    /** The app publishes the shortcut, or a new label of it; the launcher is told. */
    public void publish(ShortcutInfo shortcut) {
        published.removeIf(s -> s.getId().equals(shortcut.getId()) && s.getPackage().equals(shortcut.getPackage()));
        published.add(shortcut);
        addDynamicShortcut(shortcut);
    }

    @Implementation
    @Override
    protected List<ShortcutInfo> getShortcuts(LauncherApps.ShortcutQuery query, UserHandle user) {
        int flags = ReflectionHelpers.getField(query, "mQueryFlags");
        String pkg = ReflectionHelpers.getField(query, "mPackage");
        ArrayList<ShortcutInfo> found = new ArrayList<>();
        for (ShortcutInfo s : published) {
            boolean isPinned = pinned.contains(s.getPackage() + "/" + s.getId());
            if ((pkg == null || pkg.equals(s.getPackage()))
                    && ((flags & LauncherApps.ShortcutQuery.FLAG_MATCH_DYNAMIC) != 0 || isPinned
                    && (flags & LauncherApps.ShortcutQuery.FLAG_MATCH_PINNED) != 0)) {
                found.add(s);
            }
        }
        return found;
    }

    @Implementation
    @Override
    protected void pinShortcuts(String packageName, List<String> ids, UserHandle user) {
        pinned.removeIf(key -> key.startsWith(packageName + "/"));
        for (String id : ids) {
            pinned.add(packageName + "/" + id);
        }
    }

    @Implementation
    @Override
    protected void startShortcut(String packageName, String id, Rect bounds, Bundle options, UserHandle user) {
        started = packageName + "/" + id;
    }
}
