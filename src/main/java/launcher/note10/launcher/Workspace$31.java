package launcher.note10.launcher;

import android.view.View;

import java.util.HashSet;
import java.util.Set;

import launcher.note10.launcher.util.PackageUserKey;

/**
 * Gives the icons of the apps whose notifications changed their new badge, and notes the
 * folders that hold such icons.
 */
final class Workspace$31 implements Workspace$ItemOperator {
    private final PackageUserKey key;
    private final Set updatedBadges;
    private final HashSet folderIds;

    Workspace$31(PackageUserKey key, Set updatedBadges, HashSet folderIds) {
        this.key = key;
        this.updatedBadges = updatedBadges;
        this.folderIds = folderIds;
    }

    @Override
    public boolean evaluate(View view, ItemInfo info) {
        if (info instanceof ShortcutInfo && view instanceof BubbleTextView && key.updateFromItemInfo(info)
                && updatedBadges.contains(key)) {
            ((BubbleTextView) view).applyBadgeState(info, true);
            folderIds.add(info.container);
        }
        return false;
    }
}
