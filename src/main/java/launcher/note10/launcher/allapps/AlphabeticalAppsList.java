package launcher.note10.launcher.allapps;

import android.content.ComponentName;

import java.util.ArrayList;
import java.util.List;

import launcher.note10.launcher.AppInfo;

/**
 * The drawer's apps with the extra rows above them: the apps predicted for the user, by
 * component, and the newly installed ones.
 */
public class AlphabeticalAppsList {
    private final ArrayList<ComponentName> mPredictedAppComponents = new ArrayList<>();
    private final ArrayList<ComponentName> mNewInstallAppComponents = new ArrayList<>();
    private ArrayList<AppInfo> mApps = new ArrayList<>();

    public void setApps(ArrayList<AppInfo> apps) {
        mApps = apps;
    }

    public void setPredictedAppComponents(List<ComponentName> components) {
        mPredictedAppComponents.clear();
        mPredictedAppComponents.addAll(components);
    }

    public void setNewInstallAppsComponents(List<ComponentName> components) {
        mNewInstallAppComponents.clear();
        mNewInstallAppComponents.addAll(components);
    }

    /** The drawer's apps of the predicted components, in the order of the prediction. */
    public ArrayList<AppInfo> getPredictedApps() {
        ArrayList<AppInfo> predicted = new ArrayList<>();
        for (ComponentName cn : mPredictedAppComponents) {
            for (AppInfo app : mApps) {
                if (cn.equals(app.componentName)) {
                    predicted.add(app);
                    break;
                }
            }
        }
        return predicted;
    }

    private launcher.note10.launcher.allapps.horizontal.AppsCustomizePagedView mPagedView;

    /** The drawer's pages that show these apps. */
    public void setPagedView(launcher.note10.launcher.allapps.horizontal.AppsCustomizePagedView pagedView) {
        mPagedView = pagedView;
    }

    /** An app's label or icon changed, or the rows above the apps did: the pages list them again, in name order. */
    public void onAppsUpdated() {
        if (mPagedView != null) {
            mPagedView.filterApps();
        }
    }
}
