package unnamed;

import androidx.lifecycle.ViewModel;

/**
 * Holds three ww0 states, each created once with its own initializer when the view model is built.
 */
public class ProviderViewModel extends ViewModel {
    public final ww0 firstState;
    public final ww0 secondState;
    public final ww0 thirdState;

    public ProviderViewModel() {
        ww0 first = new ww0(new StateInitializer(4));
        this.firstState = first;
        ww0 second = new ww0(new ValueInitializer(6));
        this.secondState = second;
        ww0 third = new ww0(new StateInitializer(5));
        this.thirdState = third;
    }
}
