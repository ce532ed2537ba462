package launcher.note10.launcher.accessibility;

import android.os.Bundle;
import android.view.View;
import android.view.accessibility.AccessibilityNodeInfo;

import launcher.note10.launcher.AppInfo;
import launcher.note10.launcher.CellLayout;
import launcher.note10.launcher.DropTarget;
import launcher.note10.launcher.FolderInfo;
import launcher.note10.launcher.ItemInfo;
import launcher.note10.launcher.Launcher;
import launcher.note10.launcher.R;
import launcher.note10.launcher.ShortcutInfo;
import launcher.note10.launcher.dragndrop.DragOptions;

/**
 * The launcher's actions on its items for accessibility services: a drawer app is added to the
 * workspace; a desktop, dock or folder item is removed; a desktop or dock item is moved. Move
 * picks the item up as an accessible drag (AccessibleDragListenerAdapter offers the pages in place
 * of their icons); a page then offers "Move here", which puts the item on its first free cell.
 */
public class ItemAccessibilityDelegate extends View.AccessibilityDelegate {
    private final Launcher mLauncher;
    /** The view of the item being moved. */
    private View mDragView;

    public ItemAccessibilityDelegate(Launcher launcher) {
        mLauncher = launcher;
    }

    @Override
    public void onInitializeAccessibilityNodeInfo(View host, AccessibilityNodeInfo info) {
        super.onInitializeAccessibilityNodeInfo(host, info);
        if (host instanceof CellLayout) {
            if (mLauncher.getDragController().getDragObject() != null) {
                addAction(info, R.id.action_move_here, R.string.accessibility_action_move_here);
            }
            return;
        }
        Object tag = host.getTag();
        if (tag instanceof AppInfo) {
            addAction(info, R.id.action_add_to_workspace, R.string.accessibility_action_add_to_workspace);
        } else if (tag instanceof ShortcutInfo || tag instanceof FolderInfo) {
            ItemInfo item = (ItemInfo) tag;
            if (item.container == ItemInfo.CONTAINER_DESKTOP || item.container == ItemInfo.CONTAINER_HOTSEAT) {
                addAction(info, R.id.action_move, R.string.accessibility_action_move);
            }
            addAction(info, R.id.action_remove, R.string.accessibility_action_remove);
        }
    }

    private void addAction(AccessibilityNodeInfo info, int id, int label) {
        info.addAction(new AccessibilityNodeInfo.AccessibilityAction(id, mLauncher.getText(label)));
    }

    @Override
    public boolean performAccessibilityAction(View host, int action, Bundle args) {
        if (action == R.id.action_move_here && host instanceof CellLayout) {
            return moveHere((CellLayout) host);
        }
        Object tag = host.getTag();
        if (action == R.id.action_add_to_workspace && tag instanceof AppInfo) {
            mLauncher.addItemToWorkspace(((AppInfo) tag).makeShortcut());
            return true;
        }
        if (action == R.id.action_remove && tag instanceof ItemInfo) {
            return remove(host, (ItemInfo) tag);
        }
        if (action == R.id.action_move && tag instanceof ItemInfo) {
            mDragView = host;
            DropTarget.DragObject dragObject = new DropTarget.DragObject();
            dragObject.dragInfo = (ItemInfo) tag;
            DragOptions options = new DragOptions();
            options.isAccessibleDrag = true;
            mLauncher.getDragController().startDrag(dragObject, options);
            host.announceForAccessibility(mLauncher.getText(R.string.accessibility_move_started));
            return true;
        }
        return super.performAccessibilityAction(host, action, args);
    }

    /** An item of a folder leaves the folder; another leaves its page or the dock. Both are forgotten. */
    private boolean remove(View host, ItemInfo item) {
        if (item.container >= 0) {
            View folderIcon = mLauncher.getWorkspace().getFirstMatch((view, info) -> info.id == item.container);
            if (folderIcon == null || !(item instanceof ShortcutInfo)) {
                return false;
            }
            ((FolderInfo) folderIcon.getTag()).remove((ShortcutInfo) item);
            mLauncher.getModelWriter().deleteItemFromDatabase(item);
        } else if (!mLauncher.removeItem(host, item, true)) {
            return false;
        }
        mLauncher.getDragLayer().announceForAccessibility(mLauncher.getText(R.string.accessibility_item_removed));
        return true;
    }

    /** The item being moved goes to the first free cell of the page, saved there. */
    private boolean moveHere(CellLayout page) {
        DropTarget.DragObject dragObject = mLauncher.getDragController().getDragObject();
        if (dragObject == null || mDragView == null) {
            return false;
        }
        ItemInfo item = dragObject.dragInfo;
        int[] cell = new int[2];
        if (!page.findCellForSpan(cell, item.spanX, item.spanY)) {
            page.announceForAccessibility(mLauncher.getText(R.string.accessibility_no_space));
            return false;
        }
        mLauncher.getDragController().endDrag();
        long screenId = mLauncher.getWorkspace().getScreenOrder().get(mLauncher.getWorkspace().indexOfChild(page));
        mLauncher.getWorkspace().removeWorkspaceItem(mDragView);
        mLauncher.getModelWriter().moveItemInDatabase(item, ItemInfo.CONTAINER_DESKTOP, screenId, cell[0], cell[1]);
        mLauncher.getWorkspace().addInScreen(mDragView, item);
        mDragView = null;
        page.announceForAccessibility(mLauncher.getText(R.string.accessibility_item_moved));
        return true;
    }
}
