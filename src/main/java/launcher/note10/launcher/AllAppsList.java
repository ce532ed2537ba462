package launcher.note10.launcher;

import java.util.ArrayList;

/** Every launchable app, as LauncherModel loads it. */
public class AllAppsList {
    public final ArrayList<AppInfo> data = new ArrayList<>();
}
