package launcher.note10.launcher.allapps;

import android.content.ComponentName;

import java.util.ArrayList;
import java.util.List;

/** What the drawer lists beside its apps: the apps predicted for the user, by component. */
public class AlphabeticalAppsList {
    private final ArrayList<ComponentName> mPredictedAppComponents = new ArrayList<>();

    public void setPredictedAppComponents(List<ComponentName> components) {
        mPredictedAppComponents.clear();
        mPredictedAppComponents.addAll(components);
    }
}
