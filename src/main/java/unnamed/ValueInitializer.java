package unnamed;

import androidx.lifecycle.MutableLiveData;

import kotlin.jvm.functions.Function0;

/** Makes a value state of ProviderViewModel (kind 6: the picked wallpaper, none at first). */
public final class ValueInitializer implements Function0<Object> {
    public final int kind;

    public ValueInitializer(int kind) {
        this.kind = kind;
    }

    @Override
    public Object invoke() {
        return new MutableLiveData<>();
    }
}
