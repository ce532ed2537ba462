/*
 * Sets the badge of each noted folder to the sum of its app icons' badge counts. It returns false
 * for every item, so a mapOverItems visit goes on over every item.
 */
package launcher.note10.launcher;

import android.view.View;

import java.util.HashSet;

import launcher.note10.launcher.folder.FolderIcon;

/** Badges a folder noted by Workspace$31 with the sum of its apps' badges. */
final class Workspace$32 implements Workspace$ItemOperator {
    private final Workspace workspace;
    private final HashSet folderIds;

    Workspace$32(Workspace workspace, HashSet folderIds) {
        this.workspace = workspace;
        this.folderIds = folderIds;
    }

    @Override
    public boolean evaluate(View view, ItemInfo info) {
        if (info instanceof FolderInfo && view instanceof FolderIcon && folderIds.contains(info.id)) {
            int count = 0;
            // Only BubbleTextView children are counted. For example, apps with badges 2 and 3 give
            // the folder a badge of 5.
            for (View item : ((FolderIcon) view).getFolder().getItemsInReadingOrder()) {
                if (item instanceof BubbleTextView) {
                    count += ((BubbleTextView) item).getBadgeCount();
                }
            }
            ((FolderIcon) view).setBadgeCount(count);
        }
        return false;
    }
}
