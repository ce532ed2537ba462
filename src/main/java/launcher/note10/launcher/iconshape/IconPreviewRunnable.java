/*
 * Rebuilds the shape preview's icons off the UI thread. run clears the owner's icon cache and
 * reloads each preview app through getTitleAndIcon, using the first launcher activity found for
 * the app's package. It then hands the updated item to the matching preview view on the UI thread.
 * The owner cancels an older pass by setting stop, which is checked before and after each app's
 * reload.
 */
package launcher.note10.launcher.iconshape;

import android.content.ComponentName;

import java.util.List;

import launcher.note10.launcher.AppInfo;
import launcher.note10.launcher.BubbleTextView;
import launcher.note10.launcher.LauncherApplication;
import launcher.note10.launcher.compat.LauncherActivityInfoCompat;
import launcher.note10.launcher.compat.LauncherAppsCompat;
import launcher.note10.launcher.icon.AdaptiveIconUtil;

final class IconPreviewRunnable implements Runnable {
    final IconShapeSettingActivity owner;
     /**
      * Volatile so that a stop written on the UI thread is seen by the worker loop without
      * locking.
      */
     volatile boolean stop;

    public IconPreviewRunnable(IconShapeSettingActivity activity) {
        owner = activity;
        stop = false;
    }

    @Override
    public void run() {
        owner.iconCache.clear();
        AdaptiveIconUtil.initIconShadow();
        if (owner.iconInfos.size() > 0) {
            for (int i=0; i<owner.iconInfos.size(); i++) {
                if (stop) {
                    break;
                }
                final AppInfo item = (AppInfo) owner.iconInfos.get(i);
                List<LauncherActivityInfoCompat> infos = LauncherAppsCompat.getInstance(LauncherApplication.getContext())
                        .getActivityList(item.componentName.getPackageName(), android.os.Process.myUserHandle());
                if (infos.size() > 0) {
                    ComponentName cn = infos.get(0).getComponentName();
                    cn.toShortString();
                    owner.iconCache.getTitleAndIcon(item, infos.get(0), false);
                }
                if (stop) {
                    break;
                }
                // Copy of i for the lambda; entry n of iconInfos always goes to view n of icons.
                final int index = i;
                owner.runOnUiThread(() -> {
                    BubbleTextView iconView = owner.icons.get(index);
                    iconView.applyFromApplicationInfo(item);
                });
            }
        }
    }
}
