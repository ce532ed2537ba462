/*
 * Click handler for a launcher item whose behavior is picked by mode. Mode 0 replaces the item's
 * icon in its cell with a new folder holding that item. Any other mode gathers the item's current
 * and original icon bitmaps and opens EditInfoActivity with them. Both paths close all open
 * floating views, and the folder path does so even when it gives up early.
 */
package unnamed;

import android.content.ComponentName;
import android.content.Intent;
import android.graphics.Bitmap;
import android.view.View;
import android.widget.Toast;

import com.welrovan.editlib.EditInfoActivity;

import launcher.note10.launcher.AbstractFloatingView;
import launcher.note10.launcher.AppInfo;
import launcher.note10.launcher.BubbleTextView;
import launcher.note10.launcher.CellLayout;
import launcher.note10.launcher.IconCache;
import launcher.note10.launcher.ItemInfo;
import launcher.note10.launcher.Launcher;
import launcher.note10.launcher.Launcher$State;
import launcher.note10.launcher.LauncherAppState;
import launcher.note10.launcher.R;
import launcher.note10.launcher.ShortcutInfo;
import launcher.note10.launcher.compat.LauncherActivityInfoCompat;
import launcher.note10.launcher.compat.LauncherAppsCompat;
import launcher.note10.launcher.compat.UserHandleCompat;
import launcher.note10.launcher.folder.FolderIcon;
import launcher.note10.launcher.graphics.LauncherIcons;

public final class ItemClickHandler implements View.OnClickListener {
    public final Launcher launcher;
    public final ItemInfo info;
    /**
     * Selects the action: 0 builds a folder, and every other value opens the icon editor.
     */
    public final int mode;

    public ItemClickHandler(Launcher launcher2, ItemInfo t, int i) {
        this.mode = i;
        this.launcher = launcher2;
        this.info = t;
    }

    public final void onClick(View v) {
        switch (this.mode) {
            case 0:
                // Turn the clicked icon into a new folder containing it
                ItemInfo item = this.info;
                long container = item.container;
                long screenId = item.screenId;
                Launcher launcher = this.launcher;
                CellLayout cl = launcher.getCellLayout(container, screenId);
                // If there is no cell layout for the item's container and screen, or the layout
                // has no child container, the folder step is abandoned after closing floating
                // views.
                if (cl == null || cl.getShortcutsAndWidgets() == null) {
                    AbstractFloatingView.closeAllOpenViews(launcher, true);
                    return;
                }
                View v2 = cl.getChildAt(item.cellX, item.cellY);
                // Only a BubbleTextView at the item's cell can become a folder; anything else,
                // including an empty cell, ends the click.
                if (!(v2 instanceof BubbleTextView)) {
                    AbstractFloatingView.closeAllOpenViews(launcher, true);
                    return;
                }
                // The item's view is removed before addFolder so the folder can take the same
                // container, screen and cell. The removed view then feeds the create animation,
                // and the item must be a ShortcutInfo for the cast when it is added.
                launcher.removeItem(v2, item, false);
                FolderIcon fi = launcher.addFolder(cl, "", item.container, item.screenId, item.cellX, item.cellY);
                fi.prepareCreateAnimation(v2);
                fi.addItem((ShortcutInfo) item, true);
                AbstractFloatingView.closeAllOpenViews(launcher, true);
                return;
            default:
                // Open the icon editor for this item
                Launcher launcher2 = this.launcher;
                AbstractFloatingView.closeAllOpenViews(launcher2, true);
                ItemInfo info2 = this.info;
                // True when the launcher is in the workspace state, or when the item is a
                // ShortcutInfo whose intent names no component, whatever the state.
                boolean isWorkspaceIcon = launcher2.mState == Launcher$State.WORKSPACE || ((info2 instanceof ShortcutInfo) && ((ShortcutInfo) info2).intent.getComponent() == null);
                // Items with no target component are reported to the editor as shortcuts.
                boolean isShortcut = info2.getTargetComponent() == null;
                IconCache iconCache = LauncherAppState.getInstance(launcher2).getIconCache();
                Bitmap origin = null;
                Intent.ShortcutIconResource iconResId = null;
                Bitmap icon = null;
                // icon is the bitmap currently shown. origin is rebuilt from the icon resource
                // when a ShortcutInfo has one. Item types other than ShortcutInfo and AppInfo
                // leave icon null and fail below.
                if (info2 instanceof ShortcutInfo) {
                    ShortcutInfo shortcutInfo = (ShortcutInfo) info2;
                    icon = shortcutInfo.iconBitmap;
                    iconResId = shortcutInfo.iconResource;
                    if (iconResId != null) {
                        origin = LauncherIcons.createIconBitmap(iconResId, launcher2);
                    }
                } else if (info2 instanceof AppInfo) {
                    icon = ((AppInfo) info2).iconBitmap;
                }
                // Fallback for origin: resolve the item's intent for its user and build a badged
                // full-resolution icon for the current user. An unresolvable intent leaves origin
                // null, and an AppInfo always takes this path.
                if (origin == null) {
                    LauncherActivityInfoCompat appInfo = LauncherAppsCompat.getInstance(launcher2).resolveActivity(info2.getIntent(), info2.user);
                    if (appInfo != null) {
                        origin = LauncherIcons.createBadgedIconBitmap(iconCache.getFullResIcon(appInfo, true), UserHandleCompat.myUserHandle().getUser(), launcher2, 23);
                    }
                }
                // Both bitmaps are required; if either is missing, a short toast is shown and no
                // editor starts.
                if (icon == null || origin == null) {
                    ToastMaker.makeText(launcher2, R.string.edit_icon_go_wrong, Toast.LENGTH_SHORT).show();
                    return;
                }
                String title = info2.title.toString();
                long id = info2.id;
                ComponentName cn = info2.getTargetComponent();
                String str = EditInfoActivity.TAG;
                Intent intent = new Intent(launcher2, EditInfoActivity.class);
                // All values travel as extras, and is_regular_color is always false from here.
                intent.putExtra("icon_id", id);
                intent.putExtra("icon_title", title);
                intent.putExtra("icon_bitmap", icon);
                intent.putExtra("origin_bitmap", origin);
                intent.putExtra("icon_resource", iconResId);
                intent.putExtra("component_name", cn);
                intent.putExtra("launcher_state", isWorkspaceIcon);
                intent.putExtra("is_shortcut", isShortcut);
                intent.putExtra("is_regular_color", false);
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                launcher2.startActivity(intent);
                return;
        }
    }
}
