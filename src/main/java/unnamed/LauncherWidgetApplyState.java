package unnamed;

import androidx.lifecycle.MutableLiveData;

/** The widget configuration last applied, as the launcher's widgets observe it. */
public final class LauncherWidgetApplyState {
    private LauncherWidgetApplyState() {
    }

    public static final MutableLiveData applyInfo = new MutableLiveData();
}
