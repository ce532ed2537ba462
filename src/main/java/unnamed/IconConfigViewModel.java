package unnamed;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.galnerel.edit.studio.bean.IconConfig;

/** The icon studio project being edited. */
public final class IconConfigViewModel extends ViewModel {
    public final MutableLiveData<IconConfig> currentConfig = new MutableLiveData<>();

    /** The project changed (a sheet moved a slider): the preview follows. */
    public void changeConfig(IconConfig config) {
        currentConfig.setValue(config);
    }

    public IconConfig getValue() {
        return currentConfig.getValue();
    }
}
