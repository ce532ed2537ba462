/*
 * Handles the button of the try-again set-default-desktop dialog the same way the go-button
 * handler does. It closes the dialog, starts the HomeReset default-launcher flow from the
 * launcher, and raises Launcher's static click flag.
 */
package launcher.note10.launcher;

import com.midelor.launcherguide.HomeReset;

import launcher.note10.launcher.dialog.TryAgainSetDefaultDesktopDialog;
import launcher.note10.launcher.dialog.TryAgainSetDefaultDesktopDialog.OnButtonClickListener;
import launcher.note10.launcher.setting.SettingsActivity;

final class TryAgainButtonListener implements TryAgainSetDefaultDesktopDialog.OnButtonClickListener {
    final TryAgainSetDefaultDesktopDialog dialog;
    final Launcher launcher;

    public TryAgainButtonListener(TryAgainSetDefaultDesktopDialog tryAgainSetDefaultDesktopDialog, Launcher launcher) {
        this.dialog = tryAgainSetDefaultDesktopDialog;
        this.launcher = launcher;
    }

    @Override
    public final void onButtonClick() {
        this.dialog.dismiss();
        boolean sForceCheckIsDefaultLauncher = SettingsActivity.sForceCheckIsDefaultLauncher;
        HomeReset.startSetDefaultLauncher(this.launcher);
        // The flag is raised after the flow is started, whether or not the user then changes the
        // default.
        Launcher.isClickSetDefaultDesktopButton = true;
    }
}
