/*
 * Builds a desktop folder of the installed system apps. It copies the model's app list, sorts the
 * copy by name and saves the folder at the given screen and cell. Each system app is then saved as
 * a shortcut inside the folder in that order, and the folder is bound to the desktop last. The
 * folder is saved before any shortcut because the shortcuts are filed under folder.id.
 */
package unnamed;

import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;

import java.util.ArrayList;
import java.util.Collections;

import launcher.note10.launcher.AppInfo;
import launcher.note10.launcher.FolderInfo;
import launcher.note10.launcher.ItemInfo;
import launcher.note10.launcher.Launcher;
import launcher.note10.launcher.LauncherAppState;
import launcher.note10.launcher.LauncherModel;
import launcher.note10.launcher.R;
import launcher.note10.launcher.ShortcutInfo;

/**
 * The "System folder" function (FunctionSelectActivity, then LauncherActionReceiver): a folder of
 * the system's apps, by name, is saved and shown on the desktop cell the function was picked for.
 */
public final class AddSystemFolderTask implements Runnable {
    public final Launcher launcher;
    public final long screenId;
    public final int cellX;
    public final int cellY;

    public AddSystemFolderTask(Launcher launcher, long screenId, int cellX, int cellY) {
        this.launcher = launcher;
        this.screenId = screenId;
        this.cellX = cellX;
        this.cellY = cellY;
    }

    @Override
    public void run() {
        LauncherModel model = LauncherAppState.getInstance(launcher).getModel();
        ArrayList<AppInfo> apps;
        // Copies under the model's lock, so the loop below walks a snapshot that other code
        // holding the same lock cannot change midway.
        synchronized (model.mBgAllAppsList) {
            apps = new ArrayList<>(model.mBgAllAppsList.data);
        }
        // Sorting comes before ranking, so each shortcut's rank is its place in name order.
        Collections.sort(apps, LauncherModel.getAppNameComparator());
        FolderInfo folder = new FolderInfo();
        folder.title = launcher.getString(R.string.system_folder);
        launcher.getModelWriter().addItemToDatabase(folder, ItemInfo.CONTAINER_DESKTOP, screenId, cellX, cellY);
        PackageManager packageManager = launcher.getPackageManager();
        for (AppInfo app : apps) {
            try {
                ApplicationInfo info = packageManager.getApplicationInfo(app.componentName.getPackageName(), 0);
                // Non-system apps are skipped, and so is an app whose lookup throws
                // NameNotFoundException, such as one removed since the snapshot.
                if ((info.flags & ApplicationInfo.FLAG_SYSTEM) == 0) {
                    continue;
                }
            } catch (PackageManager.NameNotFoundException e) {
                continue;
            }
            ShortcutInfo item = app.makeShortcut();
            // The rank is the count of shortcuts already added, so ranks run 0, 1, 2 with no gaps
            // even when apps are skipped: the third system app kept gets rank 2.
            item.rank = folder.contents.size();
            launcher.getModelWriter().addOrMoveItemInDatabase(item, folder.id, 0, item.rank, 0);
            folder.contents.add(item);
        }
        ArrayList<ItemInfo> items = new ArrayList<>();
        items.add(folder);
        // Bound once full, as a list of one item; with no system apps found, the folder is still
        // saved and shown empty.
        launcher.bindItems(items, true);
    }
}
