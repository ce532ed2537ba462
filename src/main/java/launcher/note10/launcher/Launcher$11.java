/*
 * Click handler for the long-click icon cling that ends the first-run cling sequence: it hides the
 * cling, clears the showing flag, and then runs follow-up steps that depend on the launcher's
 * state.
 */
package launcher.note10.launcher;

import android.view.View;

import launcher.note10.launcher.desktopguide.Cling;
import launcher.note10.launcher.setting.SettingsActivity;
import launcher.note10.launcher.welcomeguide.ThemeShapeSelectView;

    final class Launcher$11 implements android.view.View.OnClickListener {
        final Cling cling;
        final Launcher owner;

        public Launcher$11(Launcher launcher, Cling cling) {
            owner = launcher;
            this.cling = cling;
        }

        @Override
        public final void onClick(View view) {
            cling.setVisibility(View.GONE);
            Launcher launcher = owner;
            // The flag is cleared before the follow-up steps run, so they see no cling as active.
            launcher.isClingShowing = false;
            // The discovery bounce plays only while all-apps is INVISIBLE.
            if (launcher.mAppsView.getVisibility() == View.INVISIBLE) {
                launcher.mAllAppsController.showDiscoveryBounce();
            }
            // The prompt to become the default home app appears only when the launcher is not
            // already the default.
            if (!SettingsActivity.isDefaultLauncher(launcher)) {
                Launcher.showSetDefaultPrompt(launcher, launcher);
            }
            if (ThemeShapeSelectView.isChange) {
                // Killing its own process ends the app here, so the sliding-menu line below runs
                // only when isChange is false.
                android.os.Process.killProcess(android.os.Process.myPid());
            }
            launcher.getSlidingMenu().setSlidingEnabled(true);
        }
    }
