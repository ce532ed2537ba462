package launcher.note10.launcher.shortcuts;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.pm.LauncherApps;
import android.content.pm.ShortcutInfo;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.UserHandle;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * The app shortcuts (the long-press shortcuts that apps publish) through LauncherApps: those an
 * app's activity offers, those pinned on the workspace, and starting one. LauncherApps answers
 * only the default home app; otherwise every query is empty.
 */
public class DeepShortcutManager {
    /** The category of a pinned shortcut's intent, which holds its id under EXTRA_SHORTCUT_ID. */
    public static final String INTENT_CATEGORY = "launcher.note10.launcher.DEEP_SHORTCUT";
    public static final String EXTRA_SHORTCUT_ID = "shortcut_id";
    /** An icon's popup lists this many shortcuts at most. */
    public static final int MAX_SHORTCUTS = 4;

    private static DeepShortcutManager sInstance;
    private final LauncherApps mLauncherApps;

    private DeepShortcutManager(Context context) {
        mLauncherApps = (LauncherApps) context.getSystemService(Context.LAUNCHER_APPS_SERVICE);
    }

    public static synchronized DeepShortcutManager getInstance(Context context) {
        if (sInstance == null) {
            sInstance = new DeepShortcutManager(context.getApplicationContext());
        }
        return sInstance;
    }

    /** The intent a pinned shortcut is saved with. */
    public static Intent makeIntent(ShortcutInfo shortcut) {
        return new Intent(Intent.ACTION_MAIN).addCategory(INTENT_CATEGORY)
                .setComponent(shortcut.getActivity()).setPackage(shortcut.getPackage())
                .setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_RESET_TASK_IF_NEEDED)
                .putExtra(EXTRA_SHORTCUT_ID, shortcut.getId());
    }

    /** The manifest and dynamic shortcuts of the activity, manifest ones first, each by rank. */
    public List<ShortcutInfo> queryForShortcutsContainer(ComponentName activity, UserHandle user) {
        List<ShortcutInfo> shortcuts = query(LauncherApps.ShortcutQuery.FLAG_MATCH_MANIFEST
                | LauncherApps.ShortcutQuery.FLAG_MATCH_DYNAMIC, activity.getPackageName(), activity, null, user);
        ArrayList<ShortcutInfo> sorted = new ArrayList<>();
        for (ShortcutInfo shortcut : shortcuts) {
            if (shortcut.isEnabled()) {
                sorted.add(shortcut);
            }
        }
        Collections.sort(sorted, (a, b) -> a.isDeclaredInManifest() != b.isDeclaredInManifest()
                ? (a.isDeclaredInManifest() ? -1 : 1) : Integer.compare(a.getRank(), b.getRank()));
        return sorted.size() > MAX_SHORTCUTS ? new ArrayList<>(sorted.subList(0, MAX_SHORTCUTS)) : sorted;
    }

    /** The pinned shortcuts of the package, or of every package when it is null. */
    public List<ShortcutInfo> queryForPinnedShortcuts(String packageName, UserHandle user) {
        return query(LauncherApps.ShortcutQuery.FLAG_MATCH_PINNED, packageName, null, null, user);
    }

    /** Pins the shortcut beside those of its package that are pinned already. */
    public void pinShortcut(ShortcutKey key) {
        List<String> ids = pinnedIds(key);
        if (!ids.contains(key.getId())) {
            ids.add(key.getId());
            pinShortcuts(key, ids);
        }
    }

    /** Unpins the shortcut, once no item of the workspace shows it any more. */
    public void unpinShortcut(ShortcutKey key) {
        List<String> ids = pinnedIds(key);
        if (ids.remove(key.getId())) {
            pinShortcuts(key, ids);
        }
    }

    private List<String> pinnedIds(ShortcutKey key) {
        ArrayList<String> ids = new ArrayList<>();
        for (ShortcutInfo shortcut : queryForPinnedShortcuts(key.getPackageName(), key.user)) {
            ids.add(shortcut.getId());
        }
        return ids;
    }

    private void pinShortcuts(ShortcutKey key, List<String> ids) {
        try {
            mLauncherApps.pinShortcuts(key.getPackageName(), ids, key.user);
        } catch (SecurityException | IllegalStateException e) {
            // Not the default home app: nothing is pinned.
        }
    }

    /** Starts the shortcut; false when LauncherApps refuses. */
    public boolean startShortcut(String packageName, String id, Rect sourceBounds, Bundle options, UserHandle user) {
        try {
            mLauncherApps.startShortcut(packageName, id, sourceBounds, options, user);
            return true;
        } catch (SecurityException | IllegalStateException | android.content.ActivityNotFoundException e) {
            return false;
        }
    }

    public Drawable getShortcutIconDrawable(ShortcutInfo shortcut, int density) {
        try {
            return mLauncherApps.getShortcutIconDrawable(shortcut, density);
        } catch (SecurityException | IllegalStateException e) {
            return null;
        }
    }

    private List<ShortcutInfo> query(int flags, String packageName, ComponentName activity, List<String> ids,
            UserHandle user) {
        LauncherApps.ShortcutQuery query = new LauncherApps.ShortcutQuery();
        query.setQueryFlags(flags);
        if (packageName != null) {
            query.setPackage(packageName);
            query.setActivity(activity);
            query.setShortcutIds(ids);
        }
        try {
            List<ShortcutInfo> shortcuts = mLauncherApps.getShortcuts(query, user);
            return shortcuts == null ? new ArrayList<>() : shortcuts;
        } catch (SecurityException | IllegalStateException e) {
            return new ArrayList<>();
        }
    }
}
