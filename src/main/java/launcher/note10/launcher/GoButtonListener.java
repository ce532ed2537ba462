/*
 * Handles the go button of the set-default-launcher dialog. It closes the dialog, starts the
 * HomeReset flow for choosing the default launcher from this launcher, and then raises a static
 * Launcher flag recording the click.
 */
package launcher.note10.launcher;

import com.midelor.launcherguide.HomeReset;

import launcher.note10.launcher.dialog.SetDefaultLauncherDialog;
import launcher.note10.launcher.dialog.SetDefaultLauncherDialog.OnGoButtonOnclickListener;
import launcher.note10.launcher.setting.SettingsActivity;

final class GoButtonListener implements SetDefaultLauncherDialog.OnGoButtonOnclickListener {
    final Launcher launcher;
    final SetDefaultLauncherDialog dialog;

    public GoButtonListener(Launcher launcher, SetDefaultLauncherDialog setDefaultLauncherDialog) {
        this.launcher = launcher;
        this.dialog = setDefaultLauncherDialog;
    }

    @Override
    public final void onGoButtonClick() {
        this.dialog.dismiss();
        boolean sForceCheckIsDefaultLauncher = SettingsActivity.sForceCheckIsDefaultLauncher;
        HomeReset.startSetDefaultLauncher(this.launcher);
        // The flag is static, so it is shared by every Launcher instance in the process. It is
        // raised whether or not the user then changes the default.
        Launcher.isClickSetDefaultDesktopButton = true;
    }
}
