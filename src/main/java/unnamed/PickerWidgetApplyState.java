package unnamed;

import androidx.lifecycle.MutableLiveData;

/** The widget configuration last applied, as the customization picker observes it. */
public final class PickerWidgetApplyState {
    private PickerWidgetApplyState() {
    }

    public static final MutableLiveData applyInfo = new MutableLiveData();
}
