package unnamed;

import launcher.note10.launcher.LauncherAppState;
import launcher.note10.launcher.LauncherApplication;

/** A package was installed, changed or removed: the launcher loads its apps and items again. */
public final class PackageChangeNotifier {
    private PackageChangeNotifier() {
    }

    public static void notifyChanged() {
        LauncherAppState.getInstance(LauncherApplication.getContext()).getModel().startLoader();
    }
}
