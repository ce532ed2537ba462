/*
 * Callable that converts the launcher's AppInfo list into AppEntry records and replaces the shared
 * static AppEntry.allEntries list with them. It then posts an AppListUpdateTask carrying the new
 * list to the UI thread.
 */
package launcher.note10.launcher;

import java.util.ArrayList;
import java.util.concurrent.Callable;

import unnamed.AppEntry;
import unnamed.AppListUpdateTask;

final class Launcher$47 implements Callable<Object> {
    final Launcher launcher;
    final ArrayList apps;

    public Launcher$47(ArrayList arrayList, Launcher launcher) {
        this.launcher = launcher;
        this.apps = arrayList;
    }

    @Override
    public final Object call() throws Exception {
        ArrayList arrayList = new ArrayList();
        for (int i = 0; i < this.apps.size(); i++) {
            AppInfo appInfo = (AppInfo) this.apps.get(i);
            // Apps without a component name are skipped, because each entry needs that name and
            // its package name.
            if (appInfo.componentName != null) {
                arrayList.add(new AppEntry((String) appInfo.title, appInfo.iconBitmap, appInfo.componentName.getPackageName(), appInfo.user, appInfo.intent, appInfo.componentName));
            }
        }
        ArrayList arrayList2 = AppEntry.allEntries;
        // Clearing and refilling under the list's lock stops other code that synchronizes on it
        // from seeing a half-filled list. The UI task is posted while the lock is still held.
        synchronized (arrayList2) {
            arrayList2.clear();
            arrayList2.addAll(arrayList);
            this.launcher.runOnUiThread(new AppListUpdateTask(1, arrayList));
            // Callable requires a return value; there is no result, so null is returned.
            return null;
        }
    }
}
