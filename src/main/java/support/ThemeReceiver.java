/*
 * One receiver class serves three store screens, and the kind given at construction picks the
 * target's type and the refresh it runs. For MineTabActivity, a download-and-apply broadcast that
 * carries a package name first records that name on the activity and on both pages, and then both
 * pages refresh. The other two screens only reload a list, whatever the broadcast carried.
 */
package support;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

import com.welrovan.theme.store.MineTabActivity;
import com.welrovan.theme.store.MineWallpaperView;
import com.welrovan.theme.store.ThemeTabActivity;

/**
 * A theme was installed, uninstalled or downloaded and applied: kind 0 refreshes
 * MineTabActivity's theme and icon-pack pages (marking the applied one), kind 1 reloads
 * MineWallpaperView, any other kind reloads ThemeTabActivity's latest list.
 */
public final class ThemeReceiver extends BroadcastReceiver {
    /**
     * Cast by kind to MineTabActivity, MineWallpaperView or ThemeTabActivity, so it must be an
     * instance of the type its kind expects.
     */
    public final Object target;
    public final int kind;

    public ThemeReceiver(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        switch (kind) {
            case 0: {
                MineTabActivity activity = (MineTabActivity) target;
                String applied = intent.getStringExtra("extra_theme_package_name");
                // Only the apply action with a name moves the applied mark; any other action, or a
                // missing extra, leaves it as it was. TextUtils.equals also copes with an intent
                // that has no action.
                if (TextUtils.equals(intent.getAction(), "action_download_and_apply_theme") && applied != null) {
                    activity.themePackage = applied;
                    activity.tabView.setApply(applied);
                    activity.iconPackView.setApply(applied);
                }
                // Runs for every broadcast, so both pages pick up installs and removals even when
                // nothing was applied.
                activity.tabView.update();
                activity.iconPackView.update();
                return;
            }
            case 1:
                ((MineWallpaperView) target).reload();
                return;
            default: {
                ThemeTabActivity activity = (ThemeTabActivity) target;
                // The page may not exist yet; the broadcast is then dropped for that screen.
                if (activity.latestView != null) {
                    activity.latestView.update();
                }
            }
        }
    }
}
