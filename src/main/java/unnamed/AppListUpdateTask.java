package unnamed;

import com.welrovan.select.activities.SelectAppsActivity;

import java.util.ArrayList;

/**
 * Runs on the main thread after the launcher's app list (AppEntry.allEntries) was filled again.
 * Kind 1: the app picker's kept list takes the new entries, so that it opens with the apps
 * installed now.
 */
public final class AppListUpdateTask implements Runnable {
    public final int kind;
    public final ArrayList entries;

    public AppListUpdateTask(int kind, ArrayList entries) {
        this.kind = kind;
        this.entries = entries;
    }

    @Override
    public void run() {
        switch (kind) {
            case 1:
                if (SelectAppsActivity.allApps != null) {
                    SelectAppsActivity.allApps = new ArrayList(entries);
                }
                return;
            default:
                return;
        }
    }
}
