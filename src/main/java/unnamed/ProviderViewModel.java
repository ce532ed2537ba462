package unnamed;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import kotlin.Lazy;
import kotlin.LazyKt;

/**
 * Holds three states, each created once with its own initializer when first read: the preview
 * state, the picked wallpaper and whether the icon pack changed (getIconPackChanged).
 */
public class ProviderViewModel extends ViewModel {
    public final Lazy firstState;
    public final Lazy secondState;
    public final Lazy thirdState;

    public ProviderViewModel() {
        Lazy first = LazyKt.lazy(new StateInitializer(4));
        this.firstState = first;
        Lazy second = LazyKt.lazy(new ValueInitializer(6));
        this.secondState = second;
        Lazy third = LazyKt.lazy(new StateInitializer(5));
        this.thirdState = third;
    }

    /** True is posted when the icon pack picked in the 3D shadow section changed. */
    public MutableLiveData<Boolean> getIconPackChanged() {
        return (MutableLiveData<Boolean>) thirdState.getValue();
    }
}
