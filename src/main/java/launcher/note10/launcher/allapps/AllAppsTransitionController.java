package launcher.note10.launcher.allapps;

import android.view.View;

import launcher.note10.launcher.Launcher;

/**
 * The app drawer's hint on the home screen: the discovery bounce lifts the all-apps button and
 * lets it fall back, to show where the apps are (Launcher$11, after the first-run cling).
 */
public final class AllAppsTransitionController {
    private final Launcher mLauncher;

    public AllAppsTransitionController(Launcher launcher) {
        mLauncher = launcher;
    }

    public void showDiscoveryBounce() {
        final View button = mLauncher.getAllAppsButton();
        if (button == null) {
            return;
        }
        button.animate().cancel();
        button.animate().translationY(-button.getHeight() / 2f).setDuration(200)
                .withEndAction(() -> button.animate().translationY(0f).setDuration(300));
    }
}
