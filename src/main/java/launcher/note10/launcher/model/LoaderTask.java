package launcher.note10.launcher.model;

import android.util.ArrayMap;

import launcher.note10.launcher.ItemInfo;
import launcher.note10.launcher.LauncherAppState;

/**
 * Loads the launcher's workspace into a BgDataModel (a preview's own model, not the launcher's),
 * with the widget providers of the widgets on it (by provider).
 */
public class LoaderTask implements Runnable {
    protected final LauncherAppState mApp;
    protected final BgDataModel mBgDataModel;
    protected final ArrayMap mWidgetProvidersMap = new ArrayMap();

    public LoaderTask(LauncherAppState app, Object allAppsList, BgDataModel dataModel, Object results) {
        this.mApp = app;
        this.mBgDataModel = dataModel;
    }

    /** The saved workspace items (the dock's and the first screen's when forPreview). */
    protected void loadWorkspace(boolean forPreview) {
        for (ItemInfo item : mApp.getModel().loadWorkspaceItems()) {
            if (forPreview && item.container == ItemInfo.CONTAINER_DESKTOP && item.screenId != 0) {
                continue;
            }
            mBgDataModel.itemsIdMap.put(item.id, item);
            mBgDataModel.workspaceItems.add(item);
        }
    }

    @Override
    public void run() {
        loadWorkspace(false);
    }
}
