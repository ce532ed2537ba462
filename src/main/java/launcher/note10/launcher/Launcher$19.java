/*
 * Another multi-role callback, whose stored listener is cast to a different concrete type in each
 * method: a Workspace$DeferredWidgetRefresh in evaluate, and a Launcher in isHide and onHomeDown.
 * evaluate rebinds the pending widget views listed by the deferred refresh and returns false, so
 * the mapping continues. isHide queues background work only for the pie and note variants.
 * onHomeDown checks whether the launcher is the default home app when Home is pressed.
 */
package launcher.note10.launcher;

import android.view.View;

import com.midelor.launcherguide.HomeReset;

import launcher.note10.launcher.keydownmanager.KeyDownManager$OnKeyDownListener;
import launcher.note10.launcher.setting.SettingsActivity;
import launcher.note10.launcher.welcomeguide.CommonAppRankView$OnHideListener;

import unnamed.LauncherRunnable;
import unnamed.TaskExecutor;

final class Launcher$19 implements CommonAppRankView$OnHideListener, KeyDownManager$OnKeyDownListener, Workspace$ItemOperator {
    final LauncherAppWidgetHost$ProviderChangedListener listener;

    public Launcher$19(LauncherAppWidgetHost$ProviderChangedListener listener) {
        this.listener = listener;
    }

    @Override
    public boolean evaluate(View view, ItemInfo info) {
        Workspace$DeferredWidgetRefresh refresh = (Workspace$DeferredWidgetRefresh) listener;
        Workspace workspace = refresh.this$0;
        if (view instanceof PendingAppWidgetHostView && Workspace$DeferredWidgetRefresh.getPendingInfos(refresh).contains(info)) {
            // The pending placeholder view is removed before the widget is bound again from the
            // same info.
            workspace.mLauncher.removeItem(view, info, false);
            workspace.mLauncher.bindAppWidget((LauncherAppWidgetInfo) info);
        }
        return false;
    }

    @Override
    public void isHide() {
        if (!Utilities.IS_PIE_LAUNCHER && !Utilities.IS_NOTE_LAUNCHER) {
            return;
        }
        Launcher launcher = (Launcher) listener;
        Boolean mNeedRestart = Launcher.mNeedRestart;
        TaskExecutor.execute(new LauncherRunnable(0, launcher));
    }

    @Override
    public void onHomeDown() {
        // The force-check flag is set only for the length of this method and is reset at the end,
        // whether or not the check ran.
        SettingsActivity.sForceCheckIsDefaultLauncher = true;
        Launcher launcher = (Launcher) listener;
        // The check is skipped while the launcher is paused or once it already knows it is the
        // default. A positive result is stored in mIsDefaultLauncher, so later Home presses skip
        // the check.
        if (!launcher.mPaused && !launcher.mIsDefaultLauncher) {
            if (!SettingsActivity.isDefaultLauncher(launcher)) {
                HomeReset.showResetGuide(launcher);
            } else {
                launcher.mIsDefaultLauncher = true;
            }
        }
        SettingsActivity.sForceCheckIsDefaultLauncher = false;
    }
}
