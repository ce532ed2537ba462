/*
 * A ViewModel holding one untyped MutableLiveData that observers can watch and owners can update.
 */
package unnamed;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

public class ObservableViewModel extends ViewModel {
    public final MutableLiveData liveData = new MutableLiveData();
}
