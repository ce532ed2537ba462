package unnamed;

import androidx.lifecycle.MutableLiveData;

import kotlin.jvm.functions.Function0;

/** Makes a state of ProviderViewModel: kind 4 the preview state, 5 the icon-pack-changed flag. */
public final class StateInitializer implements Function0<Object> {
    public final int kind;

    public StateInitializer(int kind) {
        this.kind = kind;
    }

    @Override
    public Object invoke() {
        return kind == 5 ? new MutableLiveData<>(Boolean.FALSE) : new MutableLiveData<>();
    }
}
