package unnamed;

import androidx.lifecycle.MutableLiveData;

/** A value that is read and replaced and can be watched (the customization picker's view models). */
public final class MutableStateHolder extends MutableLiveData<Object> {
    public MutableStateHolder(Object value) {
        super(value);
    }
}
