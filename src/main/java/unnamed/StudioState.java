package unnamed;

import androidx.lifecycle.MutableLiveData;

/**
 * One piece of the icon studio's editing state (the project, its per-app sub configs, the app
 * being edited): its value, which update replaces and observers of data follow.
 */
public final class StudioState<T> {
    public final MutableLiveData<T> data;

    public StudioState(T initial) {
        this(new MutableLiveData<>(initial));
    }

    public StudioState(MutableLiveData<T> data) {
        this.data = data;
    }

    public T getValue() {
        return data.getValue();
    }

    public void update(T value) {
        data.setValue(value);
    }
}
