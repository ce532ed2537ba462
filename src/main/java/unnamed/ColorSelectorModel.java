package unnamed;

import android.os.Looper;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import java.util.ArrayList;
import java.util.List;

/** The colour options a colour selector shows; RefreshRunnable 11 resets them to "none". */
public class ColorSelectorModel extends ViewModel {
    public final MutableLiveData<List> options = new MutableLiveData<>(new ArrayList());

    public void setOptions(List list) {
        if (Looper.myLooper() == Looper.getMainLooper()) {
            options.setValue(list);
        } else {
            options.postValue(list);
        }
    }
}
