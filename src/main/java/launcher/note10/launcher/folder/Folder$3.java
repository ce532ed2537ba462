/*
 * Runnable for a Folder with two jobs picked by mode: mode 0 clears the name hint and sets the
 * content up for its item count, and any other mode collapses a folder of zero or one items,
 * putting the lone item back in its place or just deleting an empty folder. Folders with two or
 * more items are left as they are.
 */
package launcher.note10.launcher.folder;

import android.view.View;

import launcher.note10.launcher.DropTarget;
import launcher.note10.launcher.ItemInfo;
import launcher.note10.launcher.Launcher;
import launcher.note10.launcher.ShortcutInfo;
import launcher.note10.launcher.model.ModelWriter;

final class Folder$3 implements Runnable {
    public final int mode;
    final Folder owner;

    public Folder$3(Folder folder, int mode) {
        this.mode = mode;
        this.owner = folder;
    }

    @Override
    public final void run() {
        int mode = this.mode;
        Folder folder = owner;
        switch (mode) {
            case 0:
                folder.mFolderName.setHint("");
                Folder.setupContentForNumItems(folder);
                return;
            default: {
                // Replace a folder holding at most one item with that item
                Launcher launcher = folder.mLauncher;
                int size = folder.mInfo.contents.size();
                if (size <= 1) {
                    View view;
                    if (size == 1) {
                        ItemInfo info = folder.mInfo;
                        launcher.getCellLayout(info.container, info.screenId);
                        // Taking the item out of contents leaves the folder empty before it is
                        // removed below.
                        ShortcutInfo shortcut = folder.mInfo.contents.remove(0);
                        view = launcher.createShortcut(shortcut);
                        ModelWriter modelWriter = launcher.getModelWriter();
                        ItemInfo folderInfo = folder.mInfo;
                        // The shortcut's database row takes the folder's container, screen and
                        // cell, so it occupies the folder's spot.
                        modelWriter.addOrMoveItemInDatabase(shortcut, folderInfo.container, folderInfo.screenId,
                                folderInfo.cellX, folderInfo.cellY);
                    } else {
                        view = null;
                    }
                    launcher.removeItem(folder.mFolderIcon, folder.mInfo, true);
                    FolderIcon folderIcon = folder.mFolderIcon;
                    // The icon is unregistered as a drop target only when it implements
                    // DropTarget.
                    if (folderIcon instanceof DropTarget) {
                        folder.mDragController.removeDropTarget((DropTarget) folderIcon);
                    }
                    if (view != null) {
                        // The view is placed using the folder's info, that is, at the position the
                        // folder held.
                        launcher.getWorkspace().addInScreenFromBind(view, folder.mInfo);
                        view.requestFocus();
                    }
                }
                return;
            }
        }
    }
}
